/*
 * Declares, with no state or code of its own, the operations a service manager must supply:
 * handler lookup per SourceType, listener registration and removal, sign-in of all services,
 * configuration refresh and event dispatch.
 */
package unnamed;

/**
 * Service manager for sub-services
 * 
 */
public abstract class Gateway extends BaseAction
{

    public abstract LoginSession notifyDevice();

    public abstract SessionHandler findBinding(SourceType state);

    public abstract void addListener(ResponseListener2 listener);

    public abstract void addNamedListener(String tag, ResponseListener2 listener);

    public abstract void signInAll(MessageListener3 listener);

    public abstract void removeListener(ResponseListener2 listener);

    public abstract void refreshConfiguration(ResponseListener2 listener);

    public abstract void dispatchEvent(Mode choice);

    public abstract SourceType[] getStates();

    public abstract void setRepository(ChatViewListener repository);
}
