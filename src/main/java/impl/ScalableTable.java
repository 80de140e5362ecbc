package impl;

/**
 * The constructor calls initColors and initSizes. Subclass overrides therefore run before the
 * subclass's own constructor body.
 */
public abstract class ScalableTable {
	protected int[] colors;
	protected int[] sizes;
	private  int scale;


	/**
	 * base constructor - uses a scale of 240
	 */
	public ScalableTable() {
		this(240);
	}

	/**
	 * calls initColors() and initSizes(); sizes are scaled according to this.scale
	 * @param scaleIn 176, 360 and 480 scale the sizes, any other value keeps them
	 */
	public ScalableTable(int scaleIn) {
		scale = scaleIn;
		initColors();
		initSizes();
	}

	public final int getColor(int id) {
		return colors[id];
	}

	public final int getSize(int id) {
		int size = sizes[id];
		switch (scale) {
			case 176:
				// The floor keeps every size at least 1 at this scale, so a 1 does not truncate to
				// 0 and a stored 0 becomes 1.
				size = Math.max(1, (int) (size * 0.75));
				break;
			case 360:
				size = (int) (size * 1.5);
				break;
			case 480:
				size *= 2;
				break;
		}

		return size;
	}

	protected abstract void initColors();

	protected abstract void initSizes();
}
