/*
 * Publishes or withdraws the contact page. Null or empty fileData unregisters "contact/index.html"
 * and deletes the file. Otherwise the bytes replace the file's contents and are then passed to
 * PageFiles.writeContact.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

import main.Main;

public class ContactPageWriter extends PageWriterBase {
  @Override
  public final ApiResponse write() {
    if (this.fileData == null || this.fileData.length == 0) {
      Main.publicServer.unregister("contact/index.html");
      new File(this.pagePaths.contactPath()).delete();
    } else {
      try {
        Files.write(Paths.get(this.pagePaths.contactPath()), this.fileData, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
      } catch (IOException e) {
        e.printStackTrace();
        return exceptionResult;
      }
      // Runs only after the disk write succeeds; a failed write returns exceptionResult before
      // this.
      PageFiles.writeContact(this.fileData);
    }
    return successResult;
  }
}
