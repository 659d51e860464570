package unnamed;

final class TimerFactory extends HandlerFactory {
	@Override public final Handler create() { return new CampaignPlatformFileGetter(); }
}
