/*
 * Maps each chat and chat-group URL path to a factory whose handler serves it; registerRoutes only
 * adds entries to the registry it is given.
 */
package unnamed;

/** The chat and the chat groups; the live connection that receives what they push is SessionServer's. */
public final class ChatRoutes {
    public static void registerRoutes(HandlerRegistry registry) {
        registry.addHandler("api/chat/info", new ChatInfoFactory());
        registry.addHandler("api/chat/history", new ChatHistoryFactory());
        // HandlerFactory.of with a constructor reference takes the place of a named factory class,
        // as for send-file.
        registry.addHandler("api/chat/range", HandlerFactory.of(ChatRangeRequest::new));
        registry.addHandler("api/chat/message", new MessageRequestFactory());
        registry.addHandler("api/chat/message/file", new MessageFileRequestFactory());
        registry.addHandler("api/chat/send", new ChatMessageFactory());
        // FileUploadRequest stores a file and pushes it live, as ChatMessageHandler does text.
        registry.addHandler("api/chat/send-file", HandlerFactory.of(FileUploadRequest::new));
        registry.addHandler("api/chat/directory", new ChatDirectoryRequestFactory());
        registry.addHandler("api/chat/group/info", new GroupInfoRequestFactory());
        registry.addHandler("api/chat/group/file", new GroupFileRequestFactory());
        registry.addHandler("api/chat/group/set-icon", new GroupSetIconFactory());
    }
}
