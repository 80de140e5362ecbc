package unnamed;

/**
 * A binding whose pages are built by ScreenLoader (the RSS service), see NavigationTask.
 */
public interface SimpleSession {
}
