package unnamed;

/** The type of FileUploadBase.appState, which no file reads. */
public final class AppState {
}
