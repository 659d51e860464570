/*
 * Returns a File whose path is the page directory string followed by page and ".json", so page 3
 * ends in "3.json".
 */
package unnamed;

import java.io.File;

public class PageFileRequest extends PathRequestBase {
  public int page;

  @Override
  public final Object execute(Session session, Request msg) {
    return new File(this.dataPaths.pageDirectory() + this.page + ".json");
  }
}
