/*
 * Runs a frequency-reuse exercise in a Swing applet. The user sees part of a hexagonal cell
 * cluster whose size N is picked at random and must click the remaining cells; the result is saved
 * as a PDF report with a screenshot. Start asks for a name. Show Cells draws the grid through
 * paint and Cell_Struct, picks a start cell, and lets createCluster pre-mark some cells and fill
 * SCoCh with the expected cluster. Each grid click goes through User_Click into UCoCh, Check
 * compares the two lists in check and captures the screen, and Report leads through the file
 * chooser into report. The grid, both coordinate lists and the click counter are shared fields, so
 * Show Cells has to run before clicks or Check give meaningful results.
 */
package exp6;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.FontFactory;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.DefaultFontMapper;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Shape;
import java.awt.TexturePaint;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import org.jfree.chart.JFreeChart;

public class exp6B extends JApplet {

    /**
     * SCoCh_a/SCoCh_b hold the expected cluster as (column, row) pairs and UCoCh_a/UCoCh_b hold
     * the cells counted as the user's, both filled from index 0; their length of 20 covers the
     * largest listed N of 19. After paint, index_a and index_b hold the grid's column and row
     * counts, and while paint runs they are the indices Cell_Struct stores into. A and B are
     * zeroed by Clear and searched by traceCell.
     */
    int A[] = new int[1000], B[] = new int[1000], CoCh_a[] = new int[20], CoCh_b[] = new int[20], UCoCh_a[] = new int[20], UCoCh_b[] = new int[20], CoCh_id[] = new int[20], SCoCh_a[] = new int[20], SCoCh_b[] = new int[20], index = 0, radius, a = 0, b = 0, index_a = 0, index_b = 0;
    /**
     * Cell_Struct replaces these handles on every call, so the ones left from the last drawn cell
     * are what the cluster, click and check code draw with.
     */
    Graphics g, g1, gSelCell, gUser, gC, gW;
    Graphics2D g2D, g12D, gSelCell2D, gUser2D, gC2D, gW2D;
    Shape cell = new Polygon(), s_cell = new Polygon();
    /**
     * Indexed as cells[column a][row b]; even b rows are the base rows from paint and odd b rows
     * are the ones shifted right by one radius.
     */
    Shape cells[][] = new Polygon[100][100];
    int hxA[] = new int[500], hyA[] = new int[500], id = 0, centerCell, TempCell;
    Point mouseP;
    /**
     * clicks is both the count of UCoCh entries and the next slot to write; noCoCh is the next
     * SCoCh slot fillCell writes. rand_a and rand_b are the start cell, and rand_N is the combo
     * index chosen for N.
     */
    int cell_i, cell_j, loop = 1, N, a_center, b_center, Temp_a, Temp_b, noCoCh = 0, clicks = 0, rand_a, rand_b, rand_N;
    Date today = new Date();
    /**
     * DPath is the full output path for the PDF, name is the upper-cased user name and date is the
     * file-name form built in init.
     */
    String DPath = "", name, expTitle, date;
    /**
     * Each image becomes a 20 by 20 texture: square for the given cells, triangle for cluster
     * cells, circle for user clicks and star for correct matches.
     */
    BufferedImage star, square, cir, tri;
    TexturePaint tStar, tSquare, tCir, tTri;
    JFreeChart chart;
    /**
     * Latest full-screen capture from MakeImage; report embeds whatever it holds when it runs.
     */
    BufferedImage img;

    /**
     * Builds the components on the event thread with invokeAndWait, so every component field is
     * set before the following lines use them; a failure there is only printed. It then hides the
     * working panels so only the Start panel shows, and loads the shape images used as textures.
     */
    public void init() {
        try {
            EventQueue.invokeAndWait(new Runnable() {
                public void run() {
                    /* initialize GUI components */
                    initComponents();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        jTextPane1.setVisible(false);
        jScrollPane1.setVisible(false);
        // The locale's default date format is made usable in a file name: commas are dropped and
        // spaces become underscores. report turns the underscores back into spaces for display.
        date = DateFormat.getDateInstance().format(today);
        date = date.replace(",", "");
        date = date.replace(" ", "_");
        jIFrameSave.setVisible(false);
        jpnlExp.setVisible(false);
        jPanel2.setVisible(false);
        jPanel1.setVisible(false);
        // initComponents put a default path in the chooser; clearing it means a dialog closed with
        // no file chosen reaches the reset branch of jFileChooser1ActionPerformed.
        jFileChooser1.setSelectedFile(null);


        /*load images*/
        star = null;
        square = null;
        cir = null;
        tri = null;
        // Read as resources located next to this class; an IOException stops the block at that
        // image, and the images after it stay null.
        try {
            star = ImageIO.read(getClass().getResource("Star.jpg"));
            square = ImageIO.read(getClass().getResource("Square.jpg"));
            cir = ImageIO.read(getClass().getResource("Circle.jpg"));
            tri = ImageIO.read(getClass().getResource("Triangle.jpg"));
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Creates every component and places most of them with absolute bounds under null layouts;
     * only the Start panel, the save frame and the grid panel's content use GroupLayout. Each
     * listener just forwards to one of the private handlers further down.
     */
    private void initComponents() {
        jPanel1 = new JPanel();
        jbtnStart = new JButton();
        jtxtRadius = new JTextField();
        jbtnClear = new JButton();
        jlblRadius = new JLabel();
        jLabel1 = new JLabel();
        jbtnChk = new JButton();
        jlblName = new JLabel();
        jcmb_i = new JComboBox();
        jScrollPane1 = new JScrollPane();
        jTextPane1 = new JTextPane();
        jbtnReport = new JButton();
        jPanel2 = new JPanel();
        jlblPink = new JLabel();
        jlblGray = new JLabel();
        jlblYellow = new JLabel();
        jlblGreen = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jLabel3 = new JLabel();
        jLabel2 = new JLabel();
        jpnlExp = new JPanel();
        jIFrameSave = new JInternalFrame();
        jFileChooser1 = new JFileChooser();
        jpnlStart = new JPanel();
        Start = new JButton();
        getContentPane().setLayout(null);
        jPanel1.setBackground(new Color(0, 204, 255));
        jPanel1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jPanel1.setLayout(null);
        jbtnStart.setFont(new Font("Verdana", 1, 10));
        jbtnStart.setText("Show Cells");
        jbtnStart.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtnStartActionPerformed(evt);
            }
        });
        jPanel1.add(jbtnStart);
        jbtnStart.setBounds(20, 115, 110, 23);
        jtxtRadius.setFont(new Font("Verdana", 0, 10));
        // Default radius 40 is the value the worked grid examples in paint and Cell_Struct use.
        jtxtRadius.setText("40");
        jPanel1.add(jtxtRadius);
        jtxtRadius.setBounds(110, 40, 30, 20);
        jbtnClear.setFont(new Font("Verdana", 1, 10));
        jbtnClear.setText("Clear");
        jbtnClear.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtnClearActionPerformed(evt);
            }
        });
        jPanel1.add(jbtnClear);
        jbtnClear.setBounds(20, 140, 110, 23);
        jlblRadius.setFont(new Font("Verdana", 0, 10));
        jlblRadius.setHorizontalAlignment(SwingConstants.RIGHT);
        jlblRadius.setText("Cell Radius");
        jPanel1.add(jlblRadius);
        jlblRadius.setBounds(0, 40, 110, 20);
        jLabel1.setFont(new Font("Verdana", 0, 10));
        jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel1.setText("Reuse(N): ");
        jPanel1.add(jLabel1);
        jLabel1.setBounds(0, 70, 90, 20);
        jbtnChk.setFont(new Font("Verdana", 1, 10));
        jbtnChk.setText("Check");
        // Stays disabled until the first click on the grid panel enables it.
        jbtnChk.setEnabled(false);
        jbtnChk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtnChkActionPerformed(evt);
            }
        });
        jPanel1.add(jbtnChk);
        jbtnChk.setBounds(20, 165, 110, 23);
        jlblName.setFont(new Font("Tahoma", 1, 12));
        jlblName.setForeground(new Color(255, 255, 255));
        jlblName.setHorizontalAlignment(SwingConstants.CENTER);
        jlblName.setText("Exp 6B");
        jPanel1.add(jlblName);
        jlblName.setBounds(4, 10, 150, 20);
        // The list holds exactly the cluster sizes createCluster handles; the selected index picks
        // N, so index 2 selects "7" and N becomes 7.
        jcmb_i.setModel(new DefaultComboBoxModel(new String[]{"3", "4", "7", "9", "12", "19"}));
        jcmb_i.setSelectedIndex(1);
        // Disabled so the user cannot choose N; Show Cells sets the selection randomly and several
        // handlers read N back from it.
        jcmb_i.setEnabled(false);
        jPanel1.add(jcmb_i);
        jcmb_i.setBounds(90, 70, 50, 20);
        jTextPane1.setBorder(BorderFactory.createTitledBorder(null, "Help", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 11)));
        jTextPane1.setEditable(false);
        jTextPane1.setFont(new Font("Verdana", 0, 11));
        // Help text shown only once Cell_Struct starts drawing the grid.
        jTextPane1.setText("1.A reuse indicated by N is taken.\nYou should click on cells which\nform one cluster.Some cells\nbelonging to the cluster, for\nwhich you should select other\ncells of the same cluster by clicking \non cells, has already been identified\nand shown on screen. \n\n2.Click on remaining cells of\nthe cluster.\n\n3.Click on CHECK button.");
        jScrollPane1.setViewportView(jTextPane1);
        jPanel1.add(jScrollPane1);
        jScrollPane1.setBounds(5, 225, 150, 160);
        jbtnReport.setFont(new Font("Verdana", 1, 10));
        jbtnReport.setText("Report");
        // Enabled only by the Check handler, so a report always follows at least one check.
        jbtnReport.setEnabled(false);
        jbtnReport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // The button is wired to jbtnReportActionPerformed1, which opens the save frame.
                jbtnReportActionPerformed1(evt);
            }
        });
        jPanel1.add(jbtnReport);
        jbtnReport.setBounds(20, 190, 110, 22);
        getContentPane().add(jPanel1);
        jPanel1.setBounds(10, 10, 160, 390);
        jPanel2.setBackground(new Color(0, 0, 0));
        jPanel2.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jPanel2.setLayout(null);
        // Legend: square beside "Center Cell", triangle beside "Cluster Cells", circle beside
        // "User Selected Cells" and star beside "Correct", matching the textures set in
        // Cell_Struct, fillCell and check.
        jlblPink.setBackground(new Color(0, 204, 255));
        jlblPink.setIcon(new ImageIcon(getClass().getResource("/exp6/Square.jpg")));
        jlblPink.setOpaque(true);
        jPanel2.add(jlblPink);
        jlblPink.setBounds(10, 10, 20, 20);
        jlblGray.setBackground(new Color(255, 0, 153));
        jlblGray.setIcon(new ImageIcon(getClass().getResource("/exp6/Triangle.jpg")));
        jlblGray.setOpaque(true);
        jPanel2.add(jlblGray);
        jlblGray.setBounds(10, 40, 20, 20);
        jlblYellow.setBackground(new Color(255, 153, 0));
        jlblYellow.setIcon(new ImageIcon(getClass().getResource("/exp6/Circle.jpg")));
        jlblYellow.setOpaque(true);
        jPanel2.add(jlblYellow);
        jlblYellow.setBounds(10, 70, 20, 20);
        jlblGreen.setBackground(new Color(0, 204, 51));
        jlblGreen.setIcon(new ImageIcon(getClass().getResource("/exp6/Star.jpg")));
        jlblGreen.setOpaque(true);
        jPanel2.add(jlblGreen);
        jlblGreen.setBounds(10, 100, 20, 20);
        jLabel4.setFont(new Font("Verdana", 0, 10));
        jLabel4.setForeground(new Color(255, 255, 255));
        jLabel4.setText("Correct");
        jPanel2.add(jLabel4);
        jLabel4.setBounds(40, 95, 130, 30);
        jLabel5.setFont(new Font("Verdana", 0, 10));
        jLabel5.setForeground(new Color(255, 255, 255));
        jLabel5.setText("User Selected Cells");
        jPanel2.add(jLabel5);
        jLabel5.setBounds(40, 65, 130, 30);
        jLabel3.setFont(new Font("Verdana", 0, 10));
        jLabel3.setForeground(new Color(255, 255, 255));
        jLabel3.setText("Cluster Cells");
        jPanel2.add(jLabel3);
        jLabel3.setBounds(40, 35, 130, 30);
        jLabel2.setFont(new Font("Verdana", 0, 10));
        jLabel2.setForeground(new Color(255, 255, 255));
        jLabel2.setText("Center Cell");
        jPanel2.add(jLabel2);
        jLabel2.setBounds(40, 8, 130, 30);
        getContentPane().add(jPanel2);
        jPanel2.setBounds(10, 410, 160, 130);
        jpnlExp.setBackground(new Color(255, 255, 255));
        jpnlExp.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        // Every click on the grid panel is routed to User_Click through jpnlExpMouseClicked.
        jpnlExp.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jpnlExpMouseClicked(evt);
            }
        });
        jIFrameSave.setTitle("Save As");
        // Made visible here so the layout sizes it; init hides it again right after construction.
        jIFrameSave.setVisible(true);
        jFileChooser1.setDialogType(JFileChooser.SAVE_DIALOG);
        // Only a starting value; init clears the selection again before the user sees the chooser.
        jFileChooser1.setSelectedFile(new File("C:\\Program Files\\NetBeans 6.9.1\\Exp6B"));
        jFileChooser1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jFileChooser1ActionPerformed(evt);
            }
        });
        GroupLayout jIFrameSaveLayout = new GroupLayout(jIFrameSave.getContentPane());
        jIFrameSave.getContentPane().setLayout(jIFrameSaveLayout);
        jIFrameSaveLayout.setHorizontalGroup(
                jIFrameSaveLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jIFrameSaveLayout.createSequentialGroup().addContainerGap().addComponent(jFileChooser1, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addContainerGap(26, Short.MAX_VALUE)));
        jIFrameSaveLayout.setVerticalGroup(
                jIFrameSaveLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jIFrameSaveLayout.createSequentialGroup().addGap(21, 21, 21).addComponent(jFileChooser1, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addContainerGap(77, Short.MAX_VALUE)));
        GroupLayout jpnlExpLayout = new GroupLayout(jpnlExp);
        jpnlExp.setLayout(jpnlExpLayout);
        // The save frame is laid out inside jpnlExp, so the save dialog opens over the grid area
        // rather than as a separate window.
        jpnlExpLayout.setHorizontalGroup(
                jpnlExpLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jpnlExpLayout.createSequentialGroup().addContainerGap().addComponent(jIFrameSave, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addContainerGap(374, Short.MAX_VALUE)));
        jpnlExpLayout.setVerticalGroup(
                jpnlExpLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jpnlExpLayout.createSequentialGroup().addComponent(jIFrameSave, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addContainerGap(-1, Short.MAX_VALUE)));
        getContentPane().add(jpnlExp);
        // These bounds set the area paint tiles: with radius 40 the 1020 by 530 panel gives 14
        // columns and 8 rows.
        jpnlExp.setBounds(180, 10, 1020, 530);
        jpnlStart.setBackground(new Color(0, 153, 153));
        jpnlStart.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)), BorderFactory.createLineBorder(new Color(255, 255, 255), 2)));
        Start.setText("Start");
        Start.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                StartActionPerformed(evt);
            }
        });
        GroupLayout jpnlStartLayout = new GroupLayout(jpnlStart);
        jpnlStart.setLayout(jpnlStartLayout);
        jpnlStartLayout.setHorizontalGroup(
                jpnlStartLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jpnlStartLayout.createSequentialGroup().addContainerGap().addComponent(Start, GroupLayout.DEFAULT_SIZE, 74, Short.MAX_VALUE).addContainerGap()));
        jpnlStartLayout.setVerticalGroup(
                jpnlStartLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jpnlStartLayout.createSequentialGroup().addGap(36, 36, 36).addComponent(Start).addContainerGap(35, Short.MAX_VALUE)));
        getContentPane().add(jpnlStart);
        // The Start panel covers the top of jPanel1's area; StartActionPerformed hides it and
        // shows the working panels.
        jpnlStart.setBounds(10, 10, 100, 100);
    }

    /**
     * Fills one or two starting cells near (id1, id2) with the square texture and writes all N
     * cluster cells into SCoCh[0..N-1] as offsets from the start. Each cell drawn here is also one
     * of those entries. For every size but 3, the drawn cells are also appended to UCoCh at
     * clicks, so they count as found and the user has N − 2 clicks left. The id2 parity test is
     * needed because paint shifts odd rows right by one radius, so a given neighbour sits at a
     * different column offset in even and odd rows.
     */
    public void createCluster(int size, int id1, int id2) {

        // For N = 3 the two cells are drawn but not added to UCoCh, so clicks stays at zero and
        // all three clicks remain for the user.
        if (size == 3) {
            /* Mark given cells and record the cluster cells for N=3*/
            if (id2 % 2 == 0) {
                gSelCell2D.fill(cells[id1][id2]);
                SCoCh_a[0] = id1;
                SCoCh_b[0] = id2;
                SCoCh_a[1] = id1 + 1;
                SCoCh_b[1] = id2;
                gSelCell2D.fill(cells[id1][id2 + 1]);
                SCoCh_a[2] = id1;
                SCoCh_b[2] = id2 + 1;
            } else {
                gSelCell2D.fill(cells[id1][id2]);
                SCoCh_a[0] = id1;
                SCoCh_b[0] = id2;
                SCoCh_a[1] = id1 + 1;
                SCoCh_b[1] = id2;
                gSelCell2D.fill(cells[id1 + 1][id2 + 1]);
                SCoCh_a[2] = id1 + 1;
                SCoCh_b[2] = id2 + 1;
            }
        }

        if (size == 4) {
            /* Mark given cells and record the cluster cells for N=4*/

            if (id2 % 2 == 0) {
                gSelCell2D.fill(cells[id1][id2]);
                UCoCh_a[clicks] = id1;
                UCoCh_b[clicks] = id2;
                clicks++;
                SCoCh_a[0] = id1;
                SCoCh_b[0] = id2;
                // For id1 = 0 this gives column −1; check later passes the entry to fillCell,
                // which skips any cell outside the grid.
                SCoCh_a[1] = id1 - 1;
                SCoCh_b[1] = id2 + 1;
                SCoCh_a[2] = id1;
                SCoCh_b[2] = id2 + 1;
                gSelCell2D.fill(cells[id1][id2 + 2]);

                UCoCh_a[clicks] = id1;
                UCoCh_b[clicks] = id2 + 2;
                clicks++;
                SCoCh_a[3] = id1;
                SCoCh_b[3] = id2 + 2;

            } else {
                gSelCell2D.fill(cells[id1][id2]);
                UCoCh_a[clicks] = id1;
                UCoCh_b[clicks] = id2;
                clicks++;
                SCoCh_a[0] = id1;
                SCoCh_b[0] = id2;
                SCoCh_a[1] = id1;
                SCoCh_b[1] = id2 + 1;
                SCoCh_a[2] = id1 + 1;
                SCoCh_b[2] = id2 + 1;
                gSelCell2D.fill(cells[id1][id2 + 2]);
                UCoCh_a[clicks] = id1;
                UCoCh_b[clicks] = id2 + 2;
                clicks++;
                SCoCh_a[3] = id1;
                SCoCh_b[3] = id2 + 2;

            }
        }

        if (size == 7) {
            /* Mark given cells and record the cluster cells for N=7*/

            if (id2 % 2 == 0) {
                gSelCell2D.fill(cells[id1 + 1][id2]);
                UCoCh_a[clicks] = id1 + 1;
                UCoCh_b[clicks] = id2;
                clicks++;
                gSelCell2D.fill(cells[id1 - 1][id2]);
                UCoCh_a[clicks] = id1 - 1;
                UCoCh_b[clicks] = id2;
                clicks++;
                SCoCh_a[0] = id1;
                SCoCh_b[0] = id2;
                SCoCh_a[1] = id1 + 1;
                SCoCh_b[1] = id2;
                SCoCh_a[2] = id1;
                SCoCh_b[2] = id2 - 1;
                SCoCh_a[3] = id1 - 1;
                SCoCh_b[3] = id2 - 1;
                SCoCh_a[4] = id1 - 1;
                SCoCh_b[4] = id2;
                SCoCh_a[5] = id1 - 1;
                SCoCh_b[5] = id2 + 1;
                SCoCh_a[6] = id1;
                SCoCh_b[6] = id2 + 1;
            } else {
                gSelCell2D.fill(cells[id1 + 1][id2]);
                UCoCh_a[clicks] = id1 + 1;
                UCoCh_b[clicks] = id2;
                clicks++;
                gSelCell2D.fill(cells[id1 - 1][id2]);
                UCoCh_a[clicks] = id1 - 1;
                UCoCh_b[clicks] = id2;
                clicks++;
                SCoCh_a[0] = id1;
                SCoCh_b[0] = id2;
                SCoCh_a[1] = id1 + 1;
                SCoCh_b[1] = id2;
                SCoCh_a[2] = id1 + 1;
                SCoCh_b[2] = id2 - 1;
                SCoCh_a[3] = id1;
                SCoCh_b[3] = id2 - 1;
                SCoCh_a[4] = id1 - 1;
                SCoCh_b[4] = id2;
                SCoCh_a[5] = id1;
                SCoCh_b[5] = id2 + 1;
                SCoCh_a[6] = id1 + 1;
                SCoCh_b[6] = id2 + 1;
            }
        }

        if (size == 9) {

            /* Mark given cells and record the cluster cells for N=9*/
            if (id2 % 2 == 0) {
                gSelCell2D.fill(cells[id1][id2]);
                UCoCh_a[clicks] = id1;
                UCoCh_b[clicks] = id2;
                clicks++;
                gSelCell2D.fill(cells[id1 + 3][id2 + 2]);
                UCoCh_a[clicks] = id1 + 3;
                UCoCh_b[clicks] = id2 + 2;
                clicks++;
                SCoCh_a[0] = id1;
                SCoCh_b[0] = id2;
                SCoCh_a[1] = id1 + 1;
                SCoCh_b[1] = id2;
                SCoCh_a[2] = id1 + 2;
                SCoCh_b[2] = id2;
                SCoCh_a[3] = id1;
                SCoCh_b[3] = id2 + 1;
                SCoCh_a[4] = id1 + 1;
                SCoCh_b[4] = id2 + 1;
                SCoCh_a[5] = id1 + 2;
                SCoCh_b[5] = id2 + 1;
                SCoCh_a[6] = id1 + 1;
                SCoCh_b[6] = id2 + 2;
                SCoCh_a[7] = id1 + 2;
                SCoCh_b[7] = id2 + 2;
                SCoCh_a[8] = id1 + 3;
                SCoCh_b[8] = id2 + 2;


            } else {
                gSelCell2D.fill(cells[id1][id2]);
                UCoCh_a[clicks] = id1;
                UCoCh_b[clicks] = id2;
                clicks++;
                gSelCell2D.fill(cells[id1 + 3][id2 + 2]);
                UCoCh_a[clicks] = id1 + 3;
                UCoCh_b[clicks] = id2 + 2;
                clicks++;
                SCoCh_a[0] = id1;
                SCoCh_b[0] = id2;
                SCoCh_a[1] = id1 + 1;
                SCoCh_b[1] = id2;
                SCoCh_a[2] = id1 + 2;
                SCoCh_b[2] = id2;

                SCoCh_a[3] = id1 + 1;
                SCoCh_b[3] = id2 + 1;
                SCoCh_a[4] = id1 + 2;
                SCoCh_b[4] = id2 + 1;
                SCoCh_a[5] = id1 + 3;
                SCoCh_b[5] = id2 + 1;

                SCoCh_a[6] = id1 + 1;
                SCoCh_b[6] = id2 + 2;
                SCoCh_a[7] = id1 + 2;
                SCoCh_b[7] = id2 + 2;
                SCoCh_a[8] = id1 + 3;
                SCoCh_b[8] = id2 + 2;
            }
        }



        if (size == 12) {

            /* Mark given cells and record the cluster cells for N=12*/
            if (id2 % 2 == 0) {
                gSelCell2D.fill(cells[id1][id2]);
                UCoCh_a[clicks] = id1;
                UCoCh_b[clicks] = id2;
                clicks++;
                gSelCell2D.fill(cells[id1 + 3][id2 + 3]);
                UCoCh_a[clicks] = id1 + 3;
                UCoCh_b[clicks] = id2 + 3;
                clicks++;
                SCoCh_a[0] = id1;
                SCoCh_b[0] = id2;
                SCoCh_a[1] = id1 + 1;
                SCoCh_b[1] = id2;
                SCoCh_a[2] = id1 + 2;
                SCoCh_b[2] = id2;
                SCoCh_a[3] = id1;
                SCoCh_b[3] = id2 + 1;
                SCoCh_a[4] = id1 + 1;
                SCoCh_b[4] = id2 + 1;
                SCoCh_a[5] = id1 + 2;
                SCoCh_b[5] = id2 + 1;
                SCoCh_a[6] = id1 + 1;
                SCoCh_b[6] = id2 + 2;
                SCoCh_a[7] = id1 + 2;
                SCoCh_b[7] = id2 + 2;
                SCoCh_a[8] = id1 + 3;
                SCoCh_b[8] = id2 + 2;
                SCoCh_a[9] = id1 + 1;
                SCoCh_b[9] = id2 + 3;
                SCoCh_a[10] = id1 + 2;
                SCoCh_b[10] = id2 + 3;
                SCoCh_a[11] = id1 + 3;
                SCoCh_b[11] = id2 + 3;




            } else {
                gSelCell2D.fill(cells[id1][id2]);
                UCoCh_a[clicks] = id1;
                UCoCh_b[clicks] = id2;
                clicks++;
                gSelCell2D.fill(cells[id1 + 4][id2 + 3]);
                UCoCh_a[clicks] = id1 + 4;
                UCoCh_b[clicks] = id2 + 3;
                clicks++;
                SCoCh_a[0] = id1;
                SCoCh_b[0] = id2;
                SCoCh_a[1] = id1 + 1;
                SCoCh_b[1] = id2;
                SCoCh_a[2] = id1 + 2;
                SCoCh_b[2] = id2;

                SCoCh_a[3] = id1 + 1;
                SCoCh_b[3] = id2 + 1;
                SCoCh_a[4] = id1 + 2;
                SCoCh_b[4] = id2 + 1;
                SCoCh_a[5] = id1 + 3;
                SCoCh_b[5] = id2 + 1;

                SCoCh_a[6] = id1 + 1;
                SCoCh_b[6] = id2 + 2;
                SCoCh_a[7] = id1 + 2;
                SCoCh_b[7] = id2 + 2;
                SCoCh_a[8] = id1 + 3;
                SCoCh_b[8] = id2 + 2;

                SCoCh_a[9] = id1 + 2;
                SCoCh_b[9] = id2 + 3;
                SCoCh_a[10] = id1 + 3;
                SCoCh_b[10] = id2 + 3;
                SCoCh_a[11] = id1 + 4;
                SCoCh_b[11] = id2 + 3;
            }
        }
        if (size == 19) {
            /* Mark given cells and record the cluster cells for N=19*/

            if (id2 % 2 == 0) {
                gSelCell2D.fill(cells[id1][id2]);
                UCoCh_a[clicks] = id1;
                UCoCh_b[clicks] = id2;
                clicks++;
                gSelCell2D.fill(cells[id1 + 2][id2 + 4]);
                UCoCh_a[clicks] = id1 + 2;
                UCoCh_b[clicks] = id2 + 4;
                clicks++;
                SCoCh_a[0] = id1;
                SCoCh_b[0] = id2;
                SCoCh_a[1] = id1 + 1;
                SCoCh_b[1] = id2;
                SCoCh_a[2] = id1 + 2;
                SCoCh_b[2] = id2;

                SCoCh_a[3] = id1 - 1;
                SCoCh_b[3] = id2 + 1;
                SCoCh_a[4] = id1;
                SCoCh_b[4] = id2 + 1;
                SCoCh_a[5] = id1 + 1;
                SCoCh_b[5] = id2 + 1;
                SCoCh_a[6] = id1 + 2;
                SCoCh_b[6] = id2 + 1;

                SCoCh_a[7] = id1 - 1;
                SCoCh_b[7] = id2 + 2;
                SCoCh_a[8] = id1;
                SCoCh_b[8] = id2 + 2;
                SCoCh_a[9] = id1 + 1;
                SCoCh_b[9] = id2 + 2;
                SCoCh_a[10] = id1 + 2;
                SCoCh_b[10] = id2 + 2;
                SCoCh_a[11] = id1 + 3;
                SCoCh_b[11] = id2 + 2;

                SCoCh_a[12] = id1 - 1;
                SCoCh_b[12] = id2 + 3;
                SCoCh_a[13] = id1;
                SCoCh_b[13] = id2 + 3;
                SCoCh_a[14] = id1 + 1;
                SCoCh_b[14] = id2 + 3;
                SCoCh_a[15] = id1 + 2;
                SCoCh_b[15] = id2 + 3;

                SCoCh_a[16] = id1;
                SCoCh_b[16] = id2 + 4;
                SCoCh_a[17] = id1 + 1;
                SCoCh_b[17] = id2 + 4;
                SCoCh_a[18] = id1 + 2;
                SCoCh_b[18] = id2 + 4;
            } else {
                gSelCell2D.fill(cells[id1][id2]);
                UCoCh_a[clicks] = id1;
                UCoCh_b[clicks] = id2;
                clicks++;
                gSelCell2D.fill(cells[id1 + 2][id2 + 4]);
                UCoCh_a[clicks] = id1 + 2;
                UCoCh_b[clicks] = id2 + 4;
                clicks++;

                SCoCh_a[0] = id1;
                SCoCh_b[0] = id2;
                SCoCh_a[1] = id1 + 1;
                SCoCh_b[1] = id2;
                SCoCh_a[2] = id1 + 2;
                SCoCh_b[2] = id2;

                SCoCh_a[3] = id1;
                SCoCh_b[3] = id2 + 1;
                SCoCh_a[4] = id1 + 1;
                SCoCh_b[4] = id2 + 1;
                SCoCh_a[5] = id1 + 2;
                SCoCh_b[5] = id2 + 1;
                SCoCh_a[6] = id1 + 3;
                SCoCh_b[6] = id2 + 1;

                SCoCh_a[7] = id1 - 1;
                SCoCh_b[7] = id2 + 2;
                SCoCh_a[8] = id1;
                SCoCh_b[8] = id2 + 2;
                SCoCh_a[9] = id1 + 1;
                SCoCh_b[9] = id2 + 2;
                SCoCh_a[10] = id1 + 2;
                SCoCh_b[10] = id2 + 2;
                SCoCh_a[11] = id1 + 3;
                SCoCh_b[11] = id2 + 2;

                SCoCh_a[12] = id1;
                SCoCh_b[12] = id2 + 3;
                SCoCh_a[13] = id1 + 1;
                SCoCh_b[13] = id2 + 3;
                SCoCh_a[14] = id1 + 2;
                SCoCh_b[14] = id2 + 3;
                SCoCh_a[15] = id1 + 3;
                SCoCh_b[15] = id2 + 3;

                SCoCh_a[16] = id1;
                SCoCh_b[16] = id2 + 4;
                SCoCh_a[17] = id1 + 1;
                SCoCh_b[17] = id2 + 4;
                SCoCh_a[18] = id1 + 2;
                SCoCh_b[18] = id2 + 4;

            }
        }
    }

    /**
     * Captures the whole screen, not just the applet, into img using Robot; a failure is printed
     * and leaves img null, so no earlier capture goes into the report.
     */
    public void MakeImage() {
        try {
            img = new Robot().createScreenCapture(new Rectangle(Toolkit.getDefaultToolkit().getScreenSize()));
        } catch (Exception e) {
            img = null;
            e.printStackTrace();
        }
    }

    /**
     * Writes the PDF to DPath through the com.lowagie iText API: A4 with margins of 30, 30, 40 and
     * 10 points (left, right, top, bottom), header lines, date, title, name, a rule, the
     * screenshot and two signature lines, and returns true. Any failure is printed, the file is
     * closed and removed, and it returns false.
     */
    public boolean report() {
        FileOutputStream out = null;
        try {
            Document document = new Document(PageSize.A4, 30, 30, 40, 10);
            document.addTitle("Report");
            out = new FileOutputStream(DPath);
            PdfWriter writer = PdfWriter.getInstance(document, out);
            document.open();
            PdfContentByte cb = writer.getDirectContent();
            PdfTemplate tp = cb.createTemplate(400, 350);
            Graphics2D g2d = tp.createGraphics(400, 350, new DefaultFontMapper());
            g2d.dispose();
            Paragraph Header1 = new Paragraph("Fading Channels & Mobile Communications",
                    FontFactory.getFont(FontFactory.defaultEncoding, 12,
                    Font.BOLD, new Color(0, 0, 0)));
            Paragraph Header2 = new Paragraph("Example University",
                    FontFactory.getFont(FontFactory.defaultEncoding, 12,
                    Font.BOLD, new Color(0, 0, 0)));
            // Undoes init's underscores so the date reads with spaces in the report.
            Paragraph PutDate = new Paragraph("Date: " + date.replace("_", " "),
                    FontFactory.getFont(FontFactory.defaultEncoding, 8, Font.BOLD, new Color(0, 0, 0)));
            Paragraph title = new Paragraph("Exp 6B: Frequency Reuse",
                    FontFactory.getFont("Times", 14, Font.BOLD, new Color(0, 153, 153)));
            Paragraph Name = new Paragraph("Name:  " + name,
                    FontFactory.getFont(FontFactory.defaultEncoding, 10,
                    Font.BOLD, new Color(0, 0, 0)));
            Paragraph space = new Paragraph(" ", FontFactory.getFont(FontFactory.defaultEncoding, 13, Font.BOLD, new Color(0, 0, 0)));
            Paragraph line = new Paragraph("__________________________________________________________", FontFactory.getFont("Times", 18, Font.BOLD, new Color(0, 0, 0)));
            Paragraph sign1 = new Paragraph("(Signature of " + name + ")",
                    FontFactory.getFont(FontFactory.defaultEncoding, 12, Font.PLAIN, new Color(0, 0, 0)));
            Paragraph sign2 = new Paragraph("(Signature of Faculty)",
                    FontFactory.getFont(FontFactory.defaultEncoding, 12, Font.PLAIN, new Color(0, 0, 0)));
            com.lowagie.text.Image itextImage = com.lowagie.text.Image.getInstance(
                    Toolkit.getDefaultToolkit().createImage(img.getSource()), null);


            title.setAlignment(Element.ALIGN_CENTER);
            Header1.setAlignment(Element.ALIGN_LEFT);
            Header2.setAlignment(Element.ALIGN_LEFT);
            PutDate.setAlignment(Element.ALIGN_LEFT);
            Name.setAlignment(Element.ALIGN_CENTER);
            sign1.setAlignment(Element.ALIGN_LEFT);
            sign2.setAlignment(Element.ALIGN_LEFT);

            document.add(Header1);
            document.add(Header2);
            document.add(PutDate);
            document.add(title);
            document.add(Name);
            document.add(line);
            document.add(space);
            // Scaled to exactly 550 by 350 points, whatever the screen's aspect ratio.
            itextImage.scaleAbsoluteHeight(350f);
            itextImage.scaleAbsoluteWidth(550f);
            document.add(itextImage);
            document.add(space);
            document.add(space);
            document.add(sign1);
            document.add(space);
            document.add(space);
            document.add(sign2);
            // Closing finishes and flushes the PDF; the file is incomplete until this runs.
            document.close();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
                new File(DPath).delete();
            }
            return false;
        }
    }

    /**
     * Picks the start cell from the fields index_a and index_b left by paint. Truncating
     * Math.random() × (count − 5) gives 0 to count − 6; the column starts at 1, so it runs 1 to
     * count − 5. With 14 columns and 8 rows that is column 1 to 9 and row 0 to 2. Column 1 leaves
     * room for the −1 offsets createCluster fills, and the columns and rows kept in reserve leave
     * room for its +4 offsets.
     */
    public void randomCell(int rand_max_a, int rand_max_b) {
        rand_a = 1 + (int) (Math.random() * (index_a - 5));
        rand_b = (int) (Math.random() * (index_b - 5));

    }

    /**
     * Math.random() × 6 truncated gives 0 to 5, one combo index for each of the six sizes.
     */
    public void randomN() {
        rand_N = (int) (Math.random() * 6);
    }

    /**
     * Tiles the panel column by column; each pass of the inner loop places two cells, one at (i,
     * j) with an even b and one shifted right by radius and down by 2r − 2r/10 with the next odd
     * b. Example with r = 40 on the 1020 by 530 panel: x runs −40, 40 … 1000 for 14 columns, and j
     * runs −36, 108, 252, 396 for 4 passes, giving 8 rows.
     */
    public void paint(int radius, int k, int m) {

        index = 0;
        index_a = 0;
        index_b = 0;
        // A step of 2r makes cells in one row touch side to side, since each hexagon is 2r wide.
        for (int i = -radius; i <= jpnlExp.getWidth(); i += 2 * radius) {
            // Reset per column so every column numbers its rows from 0; after the loop it holds
            // one column's row count.
            index_b = 0;
            // A step of 4r − 4r/10 (144 for r = 40) with the odd row offset by 72 puts each
            // shifted cell's top point exactly on the lower corners, at y + 72, of the cells
            // beside it in the row above.
            for (int j = -(radius - radius / 10); j <= jpnlExp.getHeight(); j += 4 * radius - 4 * radius / 10) {
                Cell_Struct(i, j, radius);
                index_b++;
                Cell_Struct(i + radius, j + 2 * radius - 2 * radius / 10, radius);
                index_b++;
            }
            index_a++;
        }

    }

    /**
     * Resets clicks and noCoCh so createCluster and fillCell fill their lists from slot 0. paint
     * has to run before randomCell, because the column and row counts come from it. createCluster
     * also draws with the Graphics handles Cell_Struct creates.
     */
    private void jbtnStartActionPerformed(ActionEvent evt) {
        clicks = 0;
        noCoCh = 0;
        // Pick slots not filled in this round hold column -1, which no cluster cell has.
        Arrays.fill(UCoCh_a, -1);
        /* Display cells and mark part of a random cluster*/
        randomN();
        jcmb_i.setSelectedIndex(rand_N);
        N = Integer.parseInt(jcmb_i.getSelectedItem().toString());
        jbtnStart.setEnabled(false);
        try {
            radius = Integer.parseInt(jtxtRadius.getText());
        } catch (NumberFormatException e) {
            radius = 0;
        }
        // The lower bound of 20 keeps the grid inside the 100 by 100 cells array for this panel: r
        // = 20 gives 27 columns and 16 rows. A refused radius, or one that is not a number, offers
        // Show Cells again.
        if (radius >= 20) {
            paint(radius, -1, -1);
        } else {
            JOptionPane.showMessageDialog(null, "Please Enter radius>20");
            jbtnStart.setEnabled(true);
            return;
        }
        randomCell(index_a, index_b);
        createCluster(N, rand_a, rand_b);
    }

    /**
     * Scans the first index entries of A and B for the pair (z1, z2) and leaves the last matching
     * position in id; with no match id keeps its previous value.
     */
    public void traceCell(int z1, int z2) {

        for (int i = 0; i < index; i++) {
            JOptionPane.showMessageDialog(this, "b max:Error!");
            if (A[i] == z1 && B[i] == z2) {
                id = i;
            }
        }

    }

    /**
     * Draws the start cell with the square texture and records it as the centre in a_center and
     * b_center.
     */
    public void SelectCell() {
        gSelCell2D.fill(cells[rand_a][rand_b]);
        a_center = rand_a;
        b_center = rand_b;

    }

    /**
     * Tests the point against every polygon in the drawn grid; a hit is stored in UCoCh[clicks]
     * and painted with the circle texture. clicks advances on every call, even past N or when no
     * cell contains the point. A miss therefore uses up a slot and leaves it empty (column -1).
     * Example: for N = 7 createCluster leaves clicks at 2, so five more clicks are recorded.
     */
    public void User_Click(Point p1) {
        if (clicks < N) {
            for (int i = 0; i < index_a; i++) {
                for (int j = 0; j < index_b; j++) {
                    if (cells[i][j].contains(p1)) {
                        UCoCh_a[clicks] = i;
                        UCoCh_b[clicks] = j;
                        gUser2D.fill(cells[i][j]);
                    }
                }
            }
        }
        clicks++;
    }

    /**
     * Draws every cluster cell with the triangle texture first, then paints a star over each
     * cluster cell that also appears in UCoCh. Stars must come second so they cover the triangles.
     * The nested comparison costs N² tests, 361 for N = 19.
     */
    public void check() {
        /*Check if user selected cells and the cluster cells coincide*/
        // Each Check fills SCoCh from slot 0 again.
        noCoCh = 0;
        for (int i = 0; i < N; i++) {
            // fillCell writes each in-range entry back at noCoCh, so valid cells move toward the
            // front of SCoCh. Example: if entry 1 has column −1, entry 2 is copied to slot 1 and
            // noCoCh ends at N − 1.
            fillCell(SCoCh_a[i], SCoCh_b[i]);
        }

        for (int i = 0; i < N; i++) {
            for (int j = 0; j < N; j++) {
                if (SCoCh_a[i] == UCoCh_a[j] && SCoCh_b[i] == UCoCh_b[j]) {
                    // The texture is anchored at the panel origin and tiled in 20 by 20 squares,
                    // so the star pattern lines up across cells.
                    tStar = new TexturePaint(star, new Rectangle(0, 0, 20, 20));
                    gC2D.setPaint(tStar);
                    gC2D.fill(cells[UCoCh_a[j]][UCoCh_b[j]]);

                }
            }
            MakeImage();
        }
        // This last capture, taken after all stars are drawn, is what report embeds.
        MakeImage();
    }

    /**
     * Skips cells outside columns 0 to index_a − 1 and rows 0 to index_b − 1, which cluster
     * offsets such as id1 − 1 produce near the edge. Cells in range get the triangle texture and
     * are written to SCoCh[noCoCh].
     */
    public void fillCell(int id1, int id2) {
        if (id1 >= 0 && id2 >= 0 && id1 < index_a && id2 < index_b) {
            tTri = new TexturePaint(tri, new Rectangle(0, 0, 20, 20));
            g2D.setPaint(tTri);
            g2D.fill(cells[id1][id2]);
            SCoCh_a[noCoCh] = id1;
            SCoCh_b[noCoCh] = id2;
            noCoCh++;
        }
    }

    /**
     * Builds one hexagon at corner (x, y) with radius r and stores it at cells[index_a][index_b],
     * so the caller sets those indices first; it then draws the outline, a centre dot and a label.
     * It releases the last Graphics and fetches fresh ones from jpnlExp on each call. Swing does
     * not keep what these draw, so any repaint of the panel erases the grid.
     */
    public void Cell_Struct(int x, int y, int r) {

        // Makes the help pane visible as soon as grid drawing begins.
        jScrollPane1.setVisible(true);
        jTextPane1.setVisible(true);
        int hex_x[] = new int[6], hex_y[] = new int[6];

        // The handles from the cell before are released first.
        if (g != null) {
            g.dispose();
            gC.dispose();
            gSelCell.dispose();
            g1.dispose();
            gUser.dispose();
        }
        g = jpnlExp.getGraphics();
        gC = jpnlExp.getGraphics();
        gSelCell = jpnlExp.getGraphics();
        g1 = jpnlExp.getGraphics();
        gUser = jpnlExp.getGraphics();
        g2D = (Graphics2D) g;
        gC2D = (Graphics2D) gC;
        gUser2D = (Graphics2D) gUser;
        g12D = (Graphics2D) g1;
        gSelCell2D = (Graphics2D) gSelCell;


        // Textures are reset on each call, so the handles kept from the last cell carry the circle
        // and square paints.
        tCir = new TexturePaint(cir, new Rectangle(0, 0, 20, 20));
        gUser2D.setPaint(tCir);
        tSquare = new TexturePaint(square, new Rectangle(0, 0, 20, 20));
        gSelCell2D.setPaint(tSquare);
        g2D.setColor(Color.black);
        g12D.setColor(Color.blue);
        // h is the tangent applied twice to 30° times r, about 0.65r, and s is r / cos 30°, about
        // 1.155r. For r = 40, intValue gives h = 26 and s = 46.
        Double h = Math.tan(Math.tan(Math.toRadians(30))) * r,   //radians: convert an angle measured in degrees to an approx. equivalent angle measured in radians
                s = r / Math.cos(Math.toRadians(30));
        // Clockwise from the upper-left corner; for r = 40 the vertices are (x, y+26), (x+40, y),
        // (x+80, y+26), (x+80, y+72), (x+40, y+98) and (x, y+72), a cell 80 wide and 98 tall.
        hex_x[0] = x;
        hex_y[0] = y + h.intValue();
        hex_x[1] = x + r;
        hex_y[1] = y;
        hex_x[2] = x + 2 * r;
        hex_y[2] = y + h.intValue();
        hex_x[3] = x + 2 * r;
        hex_y[3] = y + (h.intValue() + s.intValue());
        hex_x[4] = x + r;
        hex_y[4] = y + (2 * h.intValue() + s.intValue());
        hex_x[5] = x;
        hex_y[5] = y + (h.intValue() + s.intValue());


        cells[index_a][index_b] = new Polygon(hex_x, hex_y, 6);
        g2D.draw(cells[index_a][index_b]);

        // Centre point: for r = 40 it is (x+40, y+23+26), since integer division halves s = 46 to
        // 23.
        int hx = x + r, hy = y + s.intValue() / 2 + h.intValue();

        g12D.fillOval(hx, hy, 3, 3);
        // The label joins the two indices with no separator, so cell (3, 12) shows "312".
        g12D.drawString(Integer.toString(index_a) + Integer.toString(index_b), hx, hy);
    }

    /**
     * Disables Check and Report, re-enables Show Cells, and repaints the panel, which erases the
     * drawn grid. It then clears A, B and every cells entry, so a fresh Show Cells has to rebuild
     * the polygons.
     */
    private void jbtnClearActionPerformed(ActionEvent evt) {
        jbtnReport.setEnabled(false);
        jScrollPane1.setVisible(false);
        jTextPane1.setVisible(false);

        //So that a new center cell can be selected everytime you click clear button
        jbtnStart.setEnabled(true);
        jbtnChk.setEnabled(false);
        jpnlExp.repaint();

        /* Refresh all values*/
        for (int i = 0; i < 1000; i++) {
            A[i] = 0;
            B[i] = 0;
            for (int k = 0; k < 100; k++) {
                for (int j = 0; j < 100; j++) {
                    cells[k][j] = null;
                }
            }

        }
        clicks = 0;
    }

    /**
     * Re-reads N and runs check. Setting clicks to N afterwards makes User_Click record nothing
     * more until Show Cells resets it.
     */
    private void jbtnChkActionPerformed(ActionEvent evt) {

        N = Integer.parseInt(jcmb_i.getSelectedItem().toString());
        check();
        clicks = N;
        jbtnReport.setEnabled(true);
    }

    /**
     * Repainting erases everything drawn through the Graphics handles.
     */
    private void jbtnReportActionPerformed(ActionEvent evt) {
        jpnlExp.repaint();
    }

    /**
     * The pointer position is taken relative to jpnlExp, the same space the cell polygons use, and
     * N is re-read from the combo before each click is counted.
     */
    private void jpnlExpMouseClicked(MouseEvent evt) {
        // With no grid drawn, before Show Cells or after Clear, a click is no pick.
        if (cells[0][0] == null) {
            return;
        }
        N = Integer.parseInt(jcmb_i.getSelectedItem().toString());
        mouseP = jpnlExp.getMousePosition();
        User_Click(mouseP);

        jbtnChk.setEnabled(true);
    }

    /**
     * Shows the save frame inside the grid panel. The repaint wipes the grid, but check has
     * already stored the screenshot in img.
     */
    private void jbtnReportActionPerformed1(ActionEvent evt) {
        jIFrameSave.setVisible(true);
        jFileChooser1.setVisible(true);
        jpnlExp.repaint();
    }

    /**
     * Keeps asking until the name is non-empty, and stays at Start when the dialog is cancelled.
     * The name is upper-cased, then shown in place of the "Exp 6B" heading and reused in the file
     * name and the PDF.
     */
    private void StartActionPerformed(ActionEvent evt) {

        /*Ask for the user's name and show the experiment*/
        name = JOptionPane.showInputDialog(null, "What is your name? ");
        while (name != null && name.length() <= 0) {
            name = JOptionPane.showInputDialog(null, "What is your name? ");
        }
        if (name == null) {
            return;
        }
        name = name.toUpperCase();
        jlblName.setText(name);
        jpnlExp.setVisible(true);
        jPanel2.setVisible(true);
        jPanel1.setVisible(true);
        jpnlStart.setVisible(false);
        jbtnReport.setEnabled(false);
    }

    /**
     * On Cancel, or with no file selected, every working panel is hidden, DPath is cleared and the
     * Start panel returns. Otherwise the path becomes file, name and date joined by underscores
     * plus ".pdf"; for example, file "lab" and name "USER" give "lab_USER_" followed by init's
     * date string and ".pdf".
     */
    private void jFileChooser1ActionPerformed(ActionEvent evt) {
        if (jFileChooser1.getSelectedFile() == null || JFileChooser.CANCEL_SELECTION.equals(evt.getActionCommand())) {
            //Reset All
            jFileChooser1.setVisible(false);
            jIFrameSave.setVisible(false);
            DPath = "";
            jPanel1.setVisible(false);
            jPanel2.setVisible(false);
            jpnlExp.setVisible(false);
            jpnlStart.setVisible(true);

        } else {
            DPath = jFileChooser1.getSelectedFile().toString() + "_" + name + "_" + date;
            jFileChooser1.setVisible(false);
            jIFrameSave.setVisible(false);

            // The extension is appended only after the name and date, so the chosen file name
            // never ends the path.
            DPath += ".pdf";
            JOptionPane.showMessageDialog(this, report() ? "Your report generated successfully!" : "Your report could not be generated!");
            jPanel1.setVisible(true);
            jPanel2.setVisible(true);
            jpnlExp.setVisible(true);


        }
    }

    private JButton Start;
    private JFileChooser jFileChooser1;
    private JInternalFrame jIFrameSave;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JTextPane jTextPane1;
    private JButton jbtnChk;
    private JButton jbtnClear;
    private JButton jbtnReport;
    private JButton jbtnStart;
    private JComboBox jcmb_i;
    private JLabel jlblGray;
    private JLabel jlblGreen;
    private JLabel jlblName;
    private JLabel jlblPink;
    private JLabel jlblRadius;
    private JLabel jlblYellow;
    private JPanel jpnlExp;
    private JPanel jpnlStart;
    private JTextField jtxtRadius;
}
