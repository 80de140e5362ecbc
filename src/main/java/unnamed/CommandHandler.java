package unnamed;

/**
 * Marks a compose screen that handles its own commands.
 */
public interface CommandHandler {
}
