/*
 * Holds an int id and a name, and passes each new instance to the subclass's register hook during
 * construction.
 */
package unnamed;

public abstract class NamedItem {
	private int id;
	private String name;

	/**
	 * register runs before subclass constructors finish, so subclass fields are not yet set when
	 * it runs.
	 */
	private NamedItem(int i, String n, String v) {
		id = i;
		name = n;
		register(this);
	}

	protected abstract void register(NamedItem item);

	protected NamedItem(int i, String n) {
		this(i, n, "");
	}

	public final int getId() {
		return id;
	}

	public final String getName() {
		return name;
	}
}
