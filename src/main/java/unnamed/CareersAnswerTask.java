package unnamed;

final class CareersAnswerTask extends HandlerFactory {
	@Override public final Handler create() { return new CareersNoteTask(); }
}
