/*
 * Publishes or withdraws the investor relations page. Null or empty fileData unregisters
 * "investor-relations/index.html" and deletes the file. Otherwise the bytes replace the file's
 * contents, and only after that succeeds are they passed to PageFiles.writeInvestorRelations.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

import main.Main;

public class InvestorRelationsPageWriter extends PageWriterBase {
  @Override
  public final ApiResponse write() {
    if (this.fileData == null || this.fileData.length == 0) {
      Main.publicServer.unregister("investor-relations/index.html");
      new File(this.pagePaths.investorRelationsPath()).delete();
    } else {
      try {
        Files.write(Paths.get(this.pagePaths.investorRelationsPath()), this.fileData, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
      } catch (IOException e) {
        e.printStackTrace();
        return exceptionResult;
      }
      PageFiles.writeInvestorRelations(this.fileData);
    }
    return successResult;
  }
}
