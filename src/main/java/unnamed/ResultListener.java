/*
 * Declares a callback contract: keyed values arrive through onEvent, the end is signalled by
 * onComplete, and isReady reports readiness.
 */
package unnamed;

public interface ResultListener
{
	//********** onEvent **********
	public abstract void onEvent(String key, Object value);
	
	//********** onComplete **********
	public abstract void onComplete();
	
	//********** isReady **********
	public abstract boolean isReady();
}
