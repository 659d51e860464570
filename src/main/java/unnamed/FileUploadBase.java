/*
 * Abstract command base holding a static AppConfig and a private static AppState.
 */
package unnamed;

public abstract class FileUploadBase extends CommandBase {
  public static AppConfig config;

  private static AppState appState;
}
