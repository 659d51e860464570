/*
 * Keeps each chat group as Gson JSON in the groups folder of the database path, with its icon
 * beside it as "(id).icon". Reads and writes are synchronized on the single instance, and disk
 * errors are rethrown as UncheckedIOException.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The chat groups, each as "groups/(id).json" of the data folder, with its icon beside it. */
public final class GroupStore {
  private static GroupStore instance;
  private static final Gson gson = new Gson();
  private final String dir = AppConfig.getInstance().pathDatabase + "/groups/";

  private GroupStore() {
    AppConfig.ensureDirectory(this.dir);
  }

  public static synchronized GroupStore getInstance() {
    if (instance == null) instance = new GroupStore();
    return instance;
  }

  public String groupPath(int groupID) {
    return this.dir + groupID + ".icon";
  }

  /** The group of the id, or null. */
  public synchronized Group getGroup(int groupID) {
    var file = new File(this.dir + groupID + ".json");
    try {
      // A missing file gives null, which GroupIconSetRequest answers with notExistResult.
      return file.exists() ? gson.fromJson(Files.readString(file.toPath()), Group.class) : null;
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public synchronized void save(Group group) {
    try {
      // Rewrites the whole file, so the last save of a group wins.
      Files.writeString(new File(this.dir + group.groupID + ".json").toPath(), gson.toJson(group), StandardCharsets.UTF_8);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
