/*
 * Zombie step that registers no event handlers.
 */
package unnamed;

final class ZombieState extends ConnectionStep2 {
	
	public ZombieState(){
		super( VpnState2.ZOMBIE);	
	}
	
	@Override
	protected final void execute( TransitionMap transitions){
		
	}
}
