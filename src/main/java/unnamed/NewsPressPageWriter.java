/*
 * Publishes or withdraws the news and press page. Null or empty fileData unregisters
 * "news-press/index.html" and deletes the file. Otherwise the bytes replace the file's contents
 * and then go to PageFiles.writeNewsPress.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

import main.Main;

public class NewsPressPageWriter extends PageWriterBase {
  @Override
  public final ApiResponse write() {
    if (this.fileData == null || this.fileData.length == 0) {
      Main.publicServer.unregister("news-press/index.html");
      new File(this.pagePaths.newsPressPath()).delete();
    } else {
      try {
        Files.write(Paths.get(this.pagePaths.newsPressPath()), this.fileData, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
      } catch (IOException e) {
        e.printStackTrace();
        return exceptionResult;
      }
      // Skipped when the write fails, since the catch returns first.
      PageFiles.writeNewsPress(this.fileData);
    }
    return successResult;
  }
}
