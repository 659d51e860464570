package unnamed;

import java.io.File;

public class ChatDirectoryRequest extends PathRequestBase {
  @Override
  public final Object handle(Session session, Request msg) {
    return new File(this.dataPaths.chatDirectory());
  }
}
