/*
 * Tests exp6B, where Show Cells chooses the cluster size N itself and shows it in the combo box.
 * For any N but 3, two cells are already picked for the user. The before-step opens the applet and
 * enters the name "bob". pickClusterAndCheck reads the expected cells from SCoCh and clicks those
 * not yet picked, so a test can reach a complete Check whatever the random layout is.
 */
package exp6;

import static org.junit.Assert.*;

import java.awt.Color;
import java.util.HashSet;
import java.util.Set;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import org.junit.Before;
import org.junit.Test;

public class Exp6BTest extends AppletTest {

    exp6B app;

    @Before
    public void open() throws Exception {
        h = new Harness("B");
        app = (exp6B) h.applet;
        h.start("bob");
    }

    /** Clicks every in-grid cluster cell not yet counted, then Check. */
    void pickClusterAndCheck() throws Exception {
        // Cluster cells outside the grid are skipped, since no point on the panel reaches them. So
        // are cells already in UCoCh, which a second click would count twice.
        for (int k = 0; k < app.N; k++) {
            int a = app.SCoCh_a[k], b = app.SCoCh_b[k];
            boolean given = false;
            for (int c = 0; c < app.clicks; c++) given |= app.UCoCh_a[c] == a && app.UCoCh_b[c] == b;
            if (!given && a >= 0 && b >= 0 && a < app.index_a && b < app.index_b) h.clickCell(a, b);
        }
        h.click("jbtnChk");
    }

    @Test
    public void showCellsPicksAndCheckForTheRandomN() throws Exception {
        assertEquals("BOB", ((JLabel) h.get("jlblName")).getText());
        h.click("jbtnStart");
        JComboBox n = h.get("jcmb_i");
        assertEquals(Integer.toString(app.N), n.getSelectedItem());
        assertEquals(14, app.index_a);
        // A round with N of 3 starts with no picks, and every other N with two.
        assertEquals(app.N == 3 ? 0 : 2, app.clicks);
        pickClusterAndCheck();
        assertEquals(app.N, app.clicks);
        assertTrue(app.noCoCh > 0);
        // Every co-channel cell found must show the green star colour.
        for (int k = 0; k < app.noCoCh; k++) {
            assertTrue(h.shows(app.SCoCh_a[k], app.SCoCh_b[k], new Color(0, 204, 51)));
        }
        assertTrue(h.enabled("jbtnReport"));
    }

    @Test
    public void aRadiusBelowTwentyIsRefused() throws Exception {
        javax.swing.JTextField radius = h.get("jtxtRadius");
        h.edt(() -> radius.setText("10"));
        h.clickLater("jbtnStart");
        assertEquals("Please Enter radius>20", h.answer(null));
        assertTrue(h.enabled("jbtnStart"));
    }

    @Test
    public void everyClusterSizeAndStartCellCanBeDrawn() throws Exception {
        Set<Object> sizes = new HashSet<>();
        JComboBox n = h.get("jcmb_i");
        // Sixty rounds of Show Cells and Clear must together select six different values of N.
        for (int t = 0; t < 60; t++) {
            h.click("jbtnStart");
            sizes.add(n.getSelectedItem());
            h.click("jbtnClear");
        }
        assertEquals(6, sizes.size());
        h.click("jbtnStart");
        h.edt(() -> {
            // Two hundred random start cells with a cluster of 7 run on the event thread, where
            // any exception fails the test through edt(). clicks is reset before each call.
            for (int t = 0; t < 200; t++) {
                app.randomCell(app.index_a, app.index_b);
                app.clicks = 0;
                app.createCluster(7, app.rand_a, app.rand_b);
            }
        });
    }

    @Test
    public void reportWritesThePdfAndCancelReturnsToStart() throws Exception {
        h.click("jbtnStart");
        pickClusterAndCheck();
        String text = h.report(tmp.getRoot());
        assertTrue(text, text.contains("Exp 6B: Frequency Reuse") && text.contains("Name:  BOB"));
        // Cancelling the chooser returns to the start panel and hides the experiment.
        h.cancelReport();
        assertTrue(h.visible("jpnlStart"));
        assertFalse(h.visible("jPanel1") || h.visible("jpnlExp"));
    }

    @Test
    public void clearEnablesShowCellsAgain() throws Exception {
        h.click("jbtnStart");
        pickClusterAndCheck();
        h.click("jbtnClear");
        assertTrue(h.enabled("jbtnStart"));
        assertFalse(h.enabled("jbtnChk") || h.enabled("jbtnReport"));
        assertNull(app.cells[0][0]);
    }
}
