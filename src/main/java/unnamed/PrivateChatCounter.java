/*
 * Counts Actor entities into the monitor's privateChatCount; matches always returns true, so
 * nothing is filtered.
 */
package unnamed;

public final class PrivateChatCounter implements EntityFilter {
    
	private ServerMonitor monitor;
	
	PrivateChatCounter(ServerMonitor monitor) {
		this.monitor = monitor;
	}
	
	@Override
	public final boolean matches(Entity entity) {
		if(entity instanceof Actor){
			monitor.privateChatCount++;
		}
        return true;
    }

}
