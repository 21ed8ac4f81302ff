/*
 * Its a switches off the ground body of the QuestionBlock reached through the owning
 * BreakListener.
 */
package app.platforms;

public class DeactivateListener implements c.a.b.d.f.a_2{
	public final QuestionBlock.BreakListener owner;
	
	public DeactivateListener(QuestionBlock.BreakListener owner){
		this.owner = owner;
	}
	
	@Override
	public void a(c.a.b.d.f.b_2 timer) {
		owner.platform.groundBody.setActive(false);				
	}
}
