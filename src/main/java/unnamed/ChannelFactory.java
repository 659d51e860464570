package unnamed;

final class ChannelFactory extends HandlerFactory {
	@Override public final Handler create() { return new ChannelBroker(); }
}
