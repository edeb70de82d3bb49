package exp6;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/** What the tests of both applets share: the folder a report goes to, and the harness closed after. */
abstract class AppletTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    Harness h;

    @After
    public void close() {
        h.close();
    }
}
