/*
 * Tests exp6A through a Harness that opens it in a frame as the launcher does and reaches its
 * private widgets and fields by name. Most tests give a name through the Start prompt, choose i
 * and j, and press Show Cells. They then click cells with the real pointer and press Check, Report
 * or Clear. Each test asserts on the applet's fields, on which widgets are visible or enabled, and
 * on pixel colours read from the screen. The inherited close step disposes the frame and fails the
 * test if a handler threw on the event thread.
 */
package exp6;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Point;
import java.io.File;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import org.junit.Before;
import org.junit.Test;

public class Exp6ATest extends AppletTest {

    /**
     * Legend colours that shows() compares against screen pixels within a tolerance: STAR marks a
     * correct co-channel pick and CIRCLE a wrong one.
     */
    static final Color CIRCLE = new Color(255, 153, 0), STAR = new Color(0, 204, 51);

    exp6A app;

    @Before
    public void open() throws Exception {
        h = new Harness("A");
        app = (exp6A) h.applet;
    }

    /** Show Cells with i and j chosen; the grid is drawn on the 1020 by 530 panel. */
    void showCells(String i, String j) throws Exception {
        h.start("ann");
        JComboBox ci = h.get("jcmb_i"), cj = h.get("jcmb_j");
        // The choices are set on the event thread and finish before the click, so Show Cells reads
        // both.
        h.edt(() -> {
            ci.setSelectedItem(i);
            cj.setSelectedItem(j);
        });
        h.click("jbtnStart");
    }

    @Test
    public void startAsksUntilANameIsGivenAndShowsItUpperCased() throws Exception {
        assertFalse(h.visible("jPanel1"));
        h.clickLater("Start");
        // Cancelling the name prompt leaves the start panel showing and the experiment hidden.
        h.dismiss(null, JOptionPane.CANCEL_OPTION);
        assertTrue(h.visible("jpnlStart"));
        h.clickLater("Start");
        // An empty name brings the prompt back, so a second answer is needed.
        h.answer("");
        h.answer("ann");
        assertEquals("ANN", ((JLabel) h.get("jlblName")).getText());
        assertTrue(h.visible("jpnlExp") && h.visible("jPanel1") && h.visible("jPanel2"));
        assertFalse(h.visible("jpnlStart"));
    }

    @Test
    public void showCellsDrawsTheGridPicksACenterAndShowsN() throws Exception {
        // With i=2 and j=1 the shown N is 7, which matches i*i + i*j + j*j = 4 + 2 + 1.
        showCells("2", "1");
        // The grid is 14 by 8 cells, its last cell is drawn, and the random centre falls inside
        // it.
        assertEquals(14, app.index_a);
        assertEquals(8, app.index_b);
        assertNotNull(app.cells[13][7]);
        assertTrue(app.a_center < 14 && app.b_center < 8);
        assertEquals("N: 7", ((JLabel) h.get("jlblN")).getText());
        assertFalse(h.enabled("jbtnStart"));
    }

    @Test
    public void aRadiusBelowTwentyOrNotANumberIsRefused() throws Exception {
        h.start("ann");
        JTextField radius = h.get("jtxtRadius");
        // Both values get the same modal message, so the click is queued with clickLater and
        // answer() closes the dialog. index_a stays 0, meaning no grid was drawn.
        for (String r : new String[] {"10", "forty"}) {
            h.edt(() -> radius.setText(r));
            h.clickLater("jbtnStart");
            assertEquals("Please Enter radius>20", h.answer(null));
            assertEquals(0, app.index_a);
            assertTrue(h.enabled("jbtnStart"));
        }
    }

    @Test
    public void aClickWithNoGridDrawnIsNoPick() throws Exception {
        h.start("ann");
        Point p = ((JComponent) h.get("jpnlExp")).getLocationOnScreen();
        // This point lies inside the panel whether or not cells exist. Neither before Show Cells
        // nor after Clear may a click there count as a pick.
        p.translate(500, 250);
        h.clickAt(p);
        assertFalse(h.enabled("jbtnChk"));
        h.click("jbtnStart");
        h.click("jbtnClear");
        h.clickAt(p);
        assertFalse(h.enabled("jbtnChk"));
    }

    @Test
    public void checkFindsTheCoChannelCellsAndStarsTheRightPicks() throws Exception {
        showCells("1", "1");
        // The centre is fixed after Show Cells, which chooses it at random, so the co-channel
        // cells are known. UCoCh records the picks in click order.
        app.a_center = 5;
        app.b_center = 4;
        h.clickCell(6, 3);
        h.clickCell(9, 6);
        assertArrayEquals(new int[] {6, 9}, new int[] {app.UCoCh_a[0], app.UCoCh_a[1]});
        assertArrayEquals(new int[] {3, 6}, new int[] {app.UCoCh_b[0], app.UCoCh_b[1]});
        assertTrue(h.enabled("jbtnChk"));
        assertFalse(h.enabled("jbtnReport"));
        h.click("jbtnChk");
        // Check finds six co-channel cells, and the first is the pick (6,3), which gets a star,
        // while (9,6) gets a circle.
        assertEquals(6, app.noCoCh);
        assertEquals(6, app.SCoCh_a[0]);
        assertEquals(3, app.SCoCh_b[0]);
        assertTrue(h.shows(6, 3, STAR));
        assertTrue(h.shows(9, 6, CIRCLE));
        assertTrue(h.enabled("jbtnReport"));
        assertNotNull(app.img);
    }

    @Test
    public void checkComparesEveryPickOfThisRoundAndNoneBefore() throws Exception {
        showCells("1", "1");
        // With the centre at (0,0), (0,2) is starred and two co-channel cells are found.
        app.a_center = 0;
        app.b_center = 0;
        h.clickCell(5, 5);
        h.clickCell(1, 1);
        h.clickCell(0, 2);
        h.click("jbtnChk");
        assertEquals(2, app.noCoCh);
        assertTrue(h.shows(0, 2, STAR));
        // After Clear and a new Show Cells, the earlier pick (1,1) must no longer show a star, so
        // Check ignores earlier rounds.
        h.click("jbtnClear");
        h.click("jbtnStart");
        app.a_center = 0;
        app.b_center = 0;
        h.clickCell(6, 6);
        h.click("jbtnChk");
        assertFalse(h.shows(1, 1, STAR));
    }

    @Test
    public void reportWritesThePdfOrSaysItCannotAndCancelReturnsToStart() throws Exception {
        showCells("1", "2");
        h.clickCell(4, 4);
        h.click("jbtnChk");
        // A file in a folder that does not exist yields the failure message rather than a PDF.
        File none = new File(tmp.getRoot(), "none/lab");
        assertEquals("Your report could not be generated!", h.save(none));
        String text = h.report(tmp.getRoot());
        assertTrue(text, text.contains("Exp 6A: Frequency Reuse") && text.contains("Name:  ANN"));
        // The folder is emptied first, so the zero count shows that cancelling wrote nothing.
        for (File f : tmp.getRoot().listFiles()) f.delete();
        h.cancelReport();
        assertEquals(0, tmp.getRoot().list().length);
        assertTrue(h.visible("jpnlStart"));
        assertFalse(h.visible("jPanel1") || h.visible("jpnlExp"));
    }

    @Test
    public void clearEnablesShowCellsAgain() throws Exception {
        showCells("1", "1");
        h.clickCell(4, 4);
        h.click("jbtnChk");
        h.click("jbtnClear");
        assertTrue(h.enabled("jbtnStart"));
        assertFalse(h.enabled("jbtnChk") || h.enabled("jbtnReport"));
        // Clear resets the click count and the drawn cells, as well as the buttons.
        assertEquals(0, app.clicks);
        assertNull(app.cells[0][0]);
    }
}
