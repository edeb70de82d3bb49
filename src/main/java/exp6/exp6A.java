/*
 * Runs an interactive exercise in a Swing applet on frequency reuse in a hexagonal cellular
 * layout. After a name is entered, Show Cells tiles the drawing panel with numbered hexagons,
 * stores them in the cells grid and marks a randomly chosen center cell. The user then clicks the
 * cells they think share its channel. Check walks the hex grid i steps and then j steps in six
 * directions from the center, marks the results that lie inside the grid, and puts a star on the
 * user picks that match. The shared fields carry this state between handlers: index_a and index_b
 * hold the grid size, a_center and b_center the center, UCoCh_* the picks and SCoCh_* with noCoCh
 * the computed cells. Check also captures the screen, and Report saves that capture with header
 * text into a PDF through iText.
 */
package exp6;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Image;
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
import java.util.Random;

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

/**
 * Drawing goes straight onto jpnlExp through getGraphics, so Swing does not redraw the hexagons
 * and fills; any repaint of the panel erases them.
 */
public class exp6A extends JApplet 
{
     
    //Array to take care of coordinates of Co-Channel Cells
    int A[] = new int[1000];
    /**
     * Together with A, these are parallel arrays that traceCell scans over the first index
     * entries; Clear resets both to zero.
     */
    int B[] = new int[1000];
    /**
     * Holds one (a, b) cell per direction. The mov and loop methods write their latest step into
     * fixed slots, and Reuse then overwrites slot k with the final co-channel cell for direction
     * k.
     */
    int CoCh_a[] = new int[6];
    int CoCh_b[] = new int[6];
    /**
     * User picks, with slot n holding click number n as recorded by User_Click; there are six
     * slots.
     */
    int UCoCh_a[] = new int[6];
    int UCoCh_b[] = new int[6];
    int CoCh_id[] = new int[6];
   //dimension for co-channel cells
    int SCoCh_a[] = new int[6];
    /**
     * Holds the computed co-channel cells that fell inside the grid, packed from slot 0 by
     * fillCell; noCoCh counts the valid slots and check compares only those.
     */
    int SCoCh_b[] = new int[6];
    /**
     * While paint runs, index_a and index_b are the grid position Cell_Struct writes to;
     * afterwards they are the grid size, index_a columns by index_b rows. index bounds the A/B
     * scan in traceCell and is reset to 0 by paint.
     */
    int index = 0,radius,a=0,b=0, index_a=0,index_b=0;
    /**
     * Cell_Struct fetches each of these from jpnlExp. Their Graphics2D casts keep the paint of
     * each role: g2D draws outlines and then triangle fills, g12D blue labels, gSelCell2D the
     * square texture, gUser2D the circle texture and gC2D the star texture.
     */
    Graphics g,g1,gSelCell,gUser,gC,gW;
    Graphics2D g2D,g12D,gSelCell2D,gUser2D,gC2D,gW2D;
    Shape cell = new Polygon();
    Shape s_cell = new Polygon();
    /**
     * Grid of drawn hexagons indexed [column][row]. Rows with an odd index are shifted right by
     * one radius, and the neighbour rules in the loop methods depend on that. Only [0..index_a) x
     * [0..index_b) is filled, and both bounds must stay under 100.
     */
    Shape cells[][] = new Polygon[100][100];
    int hxA[] = new int[500];
    int hyA[] = new int[500];
    /**
     * TempCell receives a two-digit code a*10+b from the mov methods; for example, cell (3,4)
     * gives 34.
     */
    int id=0, centerCell, TempCell;
    Point mouseP;
    int cell_i, cell_j,loop=1;
    /**
     * Temp_a and Temp_b return the end cell of the last mov call; noCoCh counts the cells recorded
     * by fillCell; clicks counts clicks on the drawing panel.
     */
    int N,a_center, b_center,Temp_a,Temp_b,noCoCh=0,clicks=0;
    int rand_a, rand_b;
    Date today = new Date();
    /**
     * DPath is the PDF path built in the file chooser handler. date is today's date in the default
     * locale, with commas removed and spaces turned into underscores so it can go in a file name.
     */
    String DPath = "",name,expTitle,date;
    /**
     * Square, triangle, circle and star images, loaded in init from package resources; they match
     * the legend icons in jPanel2.
     */
    BufferedImage star,square,cir,tri;
    TexturePaint tStar,tSquare,tCir,tTri;
    JFreeChart chart;
    BufferedImage img;
    /**
     * Two-digit a*10+b codes of the last cell reached by each diagonal loop method.
     */
    int RightDnCell, RightUpCell, LeftDnCell, LeftUpCell;

    /**
     * Builds the UI on the event thread and waits for it to finish. It then hides everything
     * except the start panel, formats the date and loads the four textures.
     */
    @Override
    public void init()
    {
    try {
    EventQueue.invokeAndWait(new Runnable() {

    public void run() {
    initComponents();
    }
    });
    } catch (Exception ex) {
    ex.printStackTrace();
    }
    
    jTextPane1.setVisible(false);
    jScrollPane1.setVisible(false);
    star = null;
    square = null;
    cir = null;
    tri = null;
    date = DateFormat.getDateInstance().format(today);
    // report turns these underscores back into spaces for display.
    date = date.replace(",", "");
    date = date.replace(" ", "_");

    jIFrameSave.setVisible(false);
    
    jpnlExp.setVisible(false);    
    jPanel2.setVisible(false);
    jPanel1.setVisible(false);
    // Clears the default path that initComponents put in the chooser, so it opens with no file
    // selected.
    jFileChooser1.setSelectedFile(null);
    try {
    // Paths are relative to this class's package. An IOException is printed and stops the
    // remaining reads, leaving those images null.
    star = ImageIO.read(this.getClass().getResource("Star.jpg"));
    square = ImageIO.read(this.getClass().getResource("Square.jpg"));
    cir = ImageIO.read(this.getClass().getResource("Circle.jpg"));
    tri = ImageIO.read(this.getClass().getResource("Triangle.jpg"));
    } catch (IOException e) {e.printStackTrace();}

    }

    /** This method is called from within the init() method to
    * initialize the form.
    */
    private void initComponents() {

    jpnlStart = new JPanel();
    Start = new JButton();
    jpnlExp = new JPanel();
    jIFrameSave = new JInternalFrame();
    jFileChooser1 = new JFileChooser();
    jPanel1 = new JPanel();
    jbtnStart = new JButton();
    jtxtRadius = new JTextField();
    jbtnClear = new JButton();
    jlblRadius = new JLabel();
    jlbl_j = new JLabel();
    jLabel1 = new JLabel();
    jlblN = new JLabel();
    jbtnChk = new JButton();
    jlblName = new JLabel();
    jcmb_i = new JComboBox<>();
    jcmb_j = new JComboBox<>();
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

    // The content pane has no layout manager, so each component's setBounds call alone fixes where
    // it sits.
    getContentPane().setLayout(null);

    jpnlStart.setBackground(new Color(0, 153, 153));
    jpnlStart.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)), BorderFactory.createLineBorder(new Color(255, 255, 255), 2)));

    Start.setText("Start");
    // Start asks for the user's name and reveals the experiment panels.
    Start.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent evt) {
    StartActionPerformed(evt);
    }
    });

    GroupLayout jpnlStartLayout = new GroupLayout(jpnlStart);
    jpnlStart.setLayout(jpnlStartLayout);
    jpnlStartLayout.setHorizontalGroup(
    jpnlStartLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    .addGroup(jpnlStartLayout.createSequentialGroup()
    .addContainerGap()
    .addComponent(Start, GroupLayout.DEFAULT_SIZE, 74, Short.MAX_VALUE)
    .addContainerGap())
    );
    jpnlStartLayout.setVerticalGroup(
    jpnlStartLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    .addGroup(jpnlStartLayout.createSequentialGroup()
    .addGap(36, 36, 36)
    .addComponent(Start)
    .addContainerGap(35, Short.MAX_VALUE))
    );

    getContentPane().add(jpnlStart);
    // The start panel sits at the same spot as jPanel1; StartActionPerformed hides one and shows
    // the other.
    jpnlStart.setBounds(10, 10, 100, 100);

    jpnlExp.setBackground(new Color(255, 255, 255));
    jpnlExp.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
    // Each click on the drawing panel is treated as a pick of a co-channel cell.
    jpnlExp.addMouseListener(new MouseAdapter() {
    @Override
    public void mouseClicked(MouseEvent evt) {
    jpnlExpMouseClicked(evt);
    }
    });

    jIFrameSave.setVisible(true);
    jIFrameSave.getContentPane().setLayout(null);

    jFileChooser1.setDialogTitle("Save As");
    jFileChooser1.setDialogType(JFileChooser.SAVE_DIALOG);
    jFileChooser1.setSelectedFile(new File("C:\\Program Files\\NetBeans 6.9.1\\Exp6A"));
    // The chooser's buttons fire this listener, and jFileChooser1ActionPerformed acts on the
    // selected file.
    jFileChooser1.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent evt) {
    jFileChooser1ActionPerformed(evt);
    }
    });
    // The chooser is embedded in an internal frame inside jpnlExp rather than shown as a dialog,
    // so Report shows it by toggling visibility.
    jIFrameSave.getContentPane().add(jFileChooser1);
    jFileChooser1.setBounds(10, 10, 534, 370);

    GroupLayout jpnlExpLayout = new GroupLayout(jpnlExp);
    jpnlExp.setLayout(jpnlExpLayout);
    jpnlExpLayout.setHorizontalGroup(
    jpnlExpLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    .addGroup(jpnlExpLayout.createSequentialGroup()
    .addGap(34, 34, 34)
    .addComponent(jIFrameSave, GroupLayout.PREFERRED_SIZE, 565, GroupLayout.PREFERRED_SIZE)
    .addContainerGap(419, Short.MAX_VALUE))
    );
    jpnlExpLayout.setVerticalGroup(
    jpnlExpLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    .addGroup(jpnlExpLayout.createSequentialGroup()
    .addGap(84, 84, 84)
    .addComponent(jIFrameSave, GroupLayout.PREFERRED_SIZE, 408, GroupLayout.PREFERRED_SIZE)
    .addContainerGap(36, Short.MAX_VALUE))
    );

    getContentPane().add(jpnlExp);
    // paint tiles hexagons up to these 1020 by 530 bounds; for example, radius 40 gives 14 columns
    // of 8 rows.
    jpnlExp.setBounds(180, 10, 1020, 530);

    jPanel1.setBackground(new Color(0, 204, 255));
    jPanel1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
    jPanel1.setLayout(null);

    // Font style 1 is bold and 0 is plain.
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
    // jbtnStartActionPerformed draws the grid only when this value is at least 20.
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

    jlbl_j.setFont(new Font("Verdana", 0, 10));
    jlbl_j.setHorizontalAlignment(SwingConstants.RIGHT);
    jlbl_j.setText("j: ");
    jPanel1.add(jlbl_j);
    jlbl_j.setBounds(60, 62, 40, 20);

    jLabel1.setFont(new Font("Verdana", 0, 10));
    jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel1.setText("i: ");
    jPanel1.add(jLabel1);
    jLabel1.setBounds(0, 62, 30, 20);

    jlblN.setFont(new Font("Verdana", 0, 10));
    jlblN.setHorizontalAlignment(SwingConstants.CENTER);
    jlblN.setText("N");
    jPanel1.add(jlblN);
    jlblN.setBounds(10, 90, 140, 20);

    jbtnChk.setFont(new Font("Verdana", 1, 10));
    jbtnChk.setText("Check");
    // Check and Report start disabled; a click on the panel enables Check, and Check enables
    // Report.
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
    jlblName.setText("Exp 6A");
    jPanel1.add(jlblName);
    jlblName.setBounds(4, 10, 150, 20);

    // Choices 1 to 5 for the shift parameters i and j; the handlers parse the selected text back
    // to int.
    jcmb_i.setModel(new DefaultComboBoxModel<>(new String[] { "1", "2", "3", "4", "5" }));
    jPanel1.add(jcmb_i);
    jcmb_i.setBounds(30, 62, 40, 20);

    jcmb_j.setModel(new DefaultComboBoxModel<>(new String[] { "1", "2", "3", "4", "5" }));
    jPanel1.add(jcmb_j);
    jcmb_j.setBounds(100, 62, 40, 20);

    jTextPane1.setBorder(BorderFactory.createTitledBorder(null, "Help", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 11)));
    jTextPane1.setEditable(false);
    jTextPane1.setFont(new Font("Verdana", 0, 11));
    jTextPane1.setText("Now Select co-channel cells\ncorresponding to center cell \nby clicking on each co-channel\ncell.Then click on \nCHECK button.");
    jScrollPane1.setViewportView(jTextPane1);

    jPanel1.add(jScrollPane1);
    jScrollPane1.setBounds(5, 225, 150, 160);

    jbtnReport.setFont(new Font("Verdana", 1, 10));
    jbtnReport.setText("Report");
    jbtnReport.setEnabled(false);
    jbtnReport.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent evt) {
    jbtnReportActionPerformed(evt);
    }
    });
    jPanel1.add(jbtnReport);
    jbtnReport.setBounds(20, 190, 110, 23);

    getContentPane().add(jPanel1);
    jPanel1.setBounds(10, 10, 160, 390);

    jPanel2.setBackground(new Color(0, 0, 0));
    jPanel2.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
    jPanel2.setLayout(null);

    jlblPink.setBackground(new Color(0, 204, 255));
    // The legend pairs the square texture with the center cell, the triangle with the computed
    // co-channel cells, the circle with the user's picks and the star with the correct picks.
    // These match the paints used in SelectCell, fillCell, User_Click and check.
    jlblPink.setIcon(new ImageIcon(getClass().getResource("/exp6/Square.jpg"))); // NOI18N
    jlblPink.setOpaque(true);
    jPanel2.add(jlblPink);
    jlblPink.setBounds(10, 10, 20, 20);

    jlblGray.setBackground(new Color(255, 0, 153));
    jlblGray.setIcon(new ImageIcon(getClass().getResource("/exp6/Triangle.jpg"))); // NOI18N
    jlblGray.setOpaque(true);
    jPanel2.add(jlblGray);
    jlblGray.setBounds(10, 40, 20, 20);

    jlblYellow.setBackground(new Color(255, 153, 0));
    jlblYellow.setIcon(new ImageIcon(getClass().getResource("/exp6/Circle.jpg"))); // NOI18N
    jlblYellow.setOpaque(true);
    jPanel2.add(jlblYellow);
    jlblYellow.setBounds(10, 70, 20, 20);

    jlblGreen.setBackground(new Color(0, 204, 51));
    jlblGreen.setIcon(new ImageIcon(getClass().getResource("/exp6/Star.jpg"))); // NOI18N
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
    jLabel3.setText("Co Channel Cells");
    jPanel2.add(jLabel3);
    jLabel3.setBounds(40, 35, 130, 30);

    jLabel2.setFont(new Font("Verdana", 0, 10));
    jLabel2.setForeground(new Color(255, 255, 255));
    jLabel2.setText("Center Cell");
    jPanel2.add(jLabel2);
    jLabel2.setBounds(40, 8, 130, 30);

    getContentPane().add(jPanel2);
    jPanel2.setBounds(10, 410, 160, 130);

    }
    /**
     * Draws one hexagon whose bounding box starts at (x, y) with half-width r, stores it in
     * cells[index_a][index_b] and labels its center with the concatenated indices, so paint must
     * set index_a and index_b first. It also shows the help pane, releases the last panel Graphics
     * and refetches them and the textures that SelectCell, fillCell and User_Click draw with. None
     * of those may run before the first call.
     */
    public void Cell_Struct(int x, int y, int r)
    {
    jScrollPane1.setVisible(true);
    jTextPane1.setVisible(true);
    int hex_x[] = new int[6];
    int hex_y[] = new int[6];
    //Hexagon graphics objects; the ones from the cell before are released first
    if (g != null) { g.dispose(); gC.dispose(); gSelCell.dispose(); g1.dispose(); gUser.dispose(); }
    g=jpnlExp.getGraphics();
    gC=jpnlExp.getGraphics();
    gSelCell = jpnlExp.getGraphics();
    g1 = jpnlExp.getGraphics();
    gUser = jpnlExp.getGraphics();
    g2D=(Graphics2D)g;
    gC2D=(Graphics2D)gC;
    gUser2D=(Graphics2D)gUser;
    g12D=(Graphics2D)g1;
    gSelCell2D=(Graphics2D)gSelCell;

    //Setting  fill to Hexagon
    tCir = new TexturePaint(cir,new Rectangle( 0,0,20,20));
    gUser2D.setPaint(tCir);
    tSquare = new TexturePaint(square,new Rectangle( 0,0,20,20));
    gSelCell2D.setPaint(tSquare);

    g2D.setColor(Color.black );
    g12D.setColor(Color.blue );

    //Tanget of angle 30 deg. under triangle Hexagon is formed
    Double h = Math.tan(Math.tan(Math.toRadians(30.0)))*r;
    Double s=r/Math.cos(Math.toRadians(30.0));

    // Vertices run clockwise from the upper-left corner; with x = y = 0 and r = 40 they are
    // (0,26), (40,0), (80,26), (80,72), (40,98) and (0,72).
    hex_x[0] = x; //left point
    hex_y[0] = y +h.intValue();  //left point

    hex_x[1] = x + r; //top point
    hex_y[1] = y;   //top point

    hex_x[2] = x + 2*r; //right point
    hex_y[2] = y + h.intValue(); //right point

    hex_x[3] = x + 2*r; //right point just below above point
    hex_y[3] = y + (h.intValue() + s.intValue());

    hex_x[4] = x + r; //bottom point
    hex_y[4] = y + (2*h.intValue() + s.intValue());

    hex_x[5] = x; //left point just above bottom point
    hex_y[5] = y +(h.intValue() + s.intValue());

    cells[index_a][index_b]=new Polygon(hex_x,hex_y,6);
    g2D.draw(cells[index_a][index_b]);

    // In the same example, the label anchor is hx = 40 and hy = 0 + 23 + 26 = 49.
    int hx = x+r ;
    int hy = y + s.intValue()/2 + h.intValue();  //center point

    g12D.fillOval(hx, hy, 3, 3);
    // For example, cell (3,7) is labelled "37".
    g12D.drawString(Integer.toString(index_a)+Integer.toString(index_b), hx, hy);
                                    //index for cells
    }
    /**
     * Captures the whole screen, not just the applet, into img for the report. A failure is
     * printed and leaves img null, so no earlier capture goes into the report.
     */
    public void MakeImage()
    {
    try {img = new Robot().createScreenCapture(new Rectangle(Toolkit.getDefaultToolkit().getScreenSize()));}
    catch(Exception e){img = null; e.printStackTrace();}
    }
    /**
     * Picks the center uniformly in [0, rand_max_a) x [0, rand_max_b). Random.nextInt throws
     * IllegalArgumentException when a bound is not positive, so a grid must have been drawn first.
     */
    public void randomCell(int rand_max_a, int rand_max_b)
    {
    Random random = new Random();
    rand_a = random.nextInt(rand_max_a);
    rand_b = random.nextInt(rand_max_b);
    }
    /**
     * Computes the six co-channel cells of (a_center, b_center) for shift parameters (i, j). For
     * each direction it moves i cells along one hexagon direction and then j cells along the next
     * direction counter-clockwise. fillCell paints and records each result that lies inside the
     * grid, and noCoCh is reset first so SCoCh_* refills from slot 0.
     */
    public void Reuse(int i, int j)
    {
    // For (0, 0) the method only shows a message and carries on; neither branch below matches, so
    // no cell is filled.
    if(i==0 && j==0)
    {
                                    JOptionPane.showMessageDialog(this, "Wrong Parameters");
    }
    noCoCh=0;
    // Find center cell (a,b) and Co-Channel Cells
     {
    // The combo boxes offer only 1 to 5, so this branch is reached only by a direct call with i =
    // 0.
    if(i==0 && j>0)
    {
        movRight(a_center, b_center, i);
    CoCh_a[0]=Temp_a;
    CoCh_b[0]=Temp_b;
    fillCell(CoCh_a[0], CoCh_b[0]);

    movRightUp(a_center, b_center, j);
    CoCh_a[1]=Temp_a;
    CoCh_b[1]=Temp_b;
    fillCell(CoCh_a[0], CoCh_b[0]);

    movLeftUp(a_center, b_center, j);
    CoCh_a[2]=Temp_a;
    CoCh_b[2]=Temp_b;

    fillCell(CoCh_a[1], CoCh_b[1]);

    movLeft(a_center, b_center, i);
    CoCh_a[3]=Temp_a;
    CoCh_b[3]=Temp_b;
    fillCell(CoCh_a[3], CoCh_b[3]);

    movLeftDn(a_center, b_center, j);
    CoCh_a[4]=Temp_a;
    CoCh_b[4]=Temp_b;
    fillCell(CoCh_a[3], CoCh_b[3]);

    movRightDn(a_center, b_center, j);
    CoCh_a[5]=Temp_a;
    CoCh_b[5]=Temp_b;

    fillCell(CoCh_a[4], CoCh_b[4]);


    } // fill the co-channel cells
     if(i>0 && j>0)
    {
        // Example with center (5,4) and i = j = 1, which gives N = 3: movRight gives (6,4), then
        // one step right-up from an even row keeps a and decrements b, so slot 0 becomes (6,3).
        movRight(a_center, b_center, i);
        // The second move starts from Temp_a and Temp_b, the end of the first move, so each pair
        // of calls must stay in this order.
        movRightUp(Temp_a,Temp_b,j);
    CoCh_a[0]=Temp_a;
    CoCh_b[0]=Temp_b;
    fillCell(CoCh_a[0], CoCh_b[0]);

        movRightUp(a_center, b_center, i);
        movLeftUp(Temp_a, Temp_b, j);
    CoCh_a[1]=Temp_a;
    CoCh_b[1]=Temp_b;
    fillCell(CoCh_a[1], CoCh_b[1]);

        movLeftUp(a_center, b_center, i);
        movLeft(Temp_a, Temp_b, j);
    CoCh_a[2]=Temp_a;
    CoCh_b[2]=Temp_b;
    fillCell(CoCh_a[2], CoCh_b[2]);

        movLeft(a_center, b_center, i);
        movLeftDn(Temp_a, Temp_b, j);
    CoCh_a[3]=Temp_a;
    CoCh_b[3]=Temp_b;
    fillCell(CoCh_a[3], CoCh_b[3]);

        movLeftDn(a_center, b_center, i);
        movRightDn(Temp_a, Temp_b, j);
    CoCh_a[4]=Temp_a;
    CoCh_b[4]=Temp_b;
    fillCell(CoCh_a[4], CoCh_b[4]);

        movRightDn(a_center, b_center, i);
        movRight(Temp_a, Temp_b, j);
    CoCh_a[5]=Temp_a;
    CoCh_b[5]=Temp_b;
    fillCell(CoCh_a[5], CoCh_b[5]);
    } // fill the co-channel cells
    
     }

    }
    /**
     * Cluster size N = i² + j² + ij is shown in jlblN; for example, i = 2 and j = 1 give 4 + 1 + 2
     * = 7.
     */
    public void ClusterSize(int i, int j)
    {
    N = i*i + j*j + i*j;
    jlblN.setText("N: " + N);
    }
    /**
     * For each of the first index entries it shows a message dialog, and where A and B at that
     * position equal (z1, z2) it stores the position in id. The last match wins, and id is
     * unchanged when index is 0 or nothing matches.
     */
    public void traceCell(int z1, int z2)
    {
    for(int i=0;i<index;i++)
    {
    JOptionPane.showMessageDialog(this,"b max:Error!");
    if(A[i]==z1 && B[i]==z2)
    {id=i;}

    }
    }
    /**
     * Fills the random cell (rand_a, rand_b) with the square texture and makes it the center that
     * Reuse and check use; randomCell must have run since the last paint.
     */
    public void SelectCell()
    {
    gSelCell2D.fill(cells[rand_a][rand_b]);
     a_center = rand_a;
      b_center = rand_b;
    }
    /**
     * Hit-tests the point against every drawn hexagon, records a containing cell in slot clicks of
     * UCoCh_* and fills it with the circle texture. If two cells contain the point, the later one
     * in the scan wins.
     */
    public void User_Click(Point p1)
    {
    // at most six co-channel cells can be selected
    if(clicks<6)
    {
    for(int i=0;i<index_a;i++)
    {
    for(int j=0; j<index_b; j++)
    {
        if(cells[i][j].contains(p1))
    {
        UCoCh_a[clicks] = i;
        UCoCh_b[clicks] = j;
    gUser2D.fill(cells[i][j]);
    }

    }
    }
    }
    // clicks advances on every call, hit or miss, so a click outside any hexagon still uses a slot
    // and leaves it empty (column -1). Once Check sets clicks to 6, later clicks record nothing.
    clicks++;
    }

    /**
     * Stars the center, then stars each computed co-channel cell that also appears among the user
     * picks of this round; every pair is compared, so pick order does not matter. It then captures
     * the screen for the report.
     */
    public void check()
    {
    tStar = new TexturePaint(star,new Rectangle( 0,0,20,20));
    gC2D.setPaint(tStar);
    gC2D.fill(cells[a_center][b_center]);
    for(int i=0; i<noCoCh;i++)
    {
    for(int j=0; j<UCoCh_a.length;j++)
    {
    if(SCoCh_a[i]==UCoCh_a[j] && SCoCh_b[i]==UCoCh_b[j])
    {
    gC2D.setPaint(tStar);
    gC2D.fill(cells[UCoCh_a[j]][UCoCh_b[j]]);
    }
    }
    }
    MakeImage();
    }
    /**
     * Ignores cells outside [0, index_a) x [0, index_b), so co-channel cells that fall off the
     * drawn grid are neither painted nor counted. An inside cell gets the triangle texture and is
     * appended at slot noCoCh. Reuse resets noCoCh and then calls this six times, which keeps it
     * within the six-slot arrays.
     */
    public void fillCell(int id1, int id2)
    {
    if(id1>=0 && id2>=0 && id1<index_a && id2<index_b)
    {
    tTri = new TexturePaint(tri,new Rectangle( 0,0,20,20));
    g2D.setPaint(tTri);
    g2D.fill(cells[id1][id2]);
    SCoCh_a[noCoCh]=id1;
    SCoCh_b[noCoCh]=id2;
    noCoCh++;
    }
    }
    /**
     * Moves n cells right along the same row by keeping b and adding n to a, since cells of one
     * row sit 2r apart. The result goes to Temp_a and Temp_b and also into CoCh slot 5.
     */
    public  void movRight(int currCell_a, int currCell_b, int n)
    {
    int a1=currCell_a; int b1=currCell_b;
    a1 = a1+n; // cell steps wanted

    CoCh_a[5]=a1;
    CoCh_b[5]=b1;

     traceCell(a1,b1);
    Temp_a = a1;
    Temp_b = b1;
    }
    /**
     * Mirror of movRight: it subtracts n from a in the same row and writes the result to Temp_a
     * and Temp_b, CoCh slot 2, and TempCell as a*10+b.
     */
    public void movLeft(int currCell_a, int currCell_b, int n)
    {
    int a1=currCell_a; int b1=currCell_b;
    a1 = a1-n;

    CoCh_a[2]=a1;
    CoCh_b[2]=b1;
    Temp_a = a1;
    Temp_b = b1;
     traceCell(a1,b1);
     TempCell=a1*10+b1;
    
    }
    /**
     * Each of the four diagonal moves delegates to its recursive loop method, which leaves the end
     * cell in Temp_a and Temp_b, and then copies the loop's a*10+b code into TempCell.
     */
    public void movRightUp(int currCell_a, int currCell_b, int n)
    {
    loop_RtUp(currCell_a,currCell_b,n);
    TempCell=RightUpCell;
    }
    public void movRightDn(int currCell_a, int currCell_b, int n)
    {
            loop_RtDn(currCell_a,currCell_b,n);
            TempCell=RightDnCell;
    }
    public void movLeftDn(int currCell_a, int currCell_b, int n)
    {
    loop_LtDn(currCell_a,currCell_b,n);
            TempCell=LeftDnCell;
    }

    public void movLeftUp(int currCell_a, int currCell_b, int n)
    {
        loop_LtUp(currCell_a,currCell_b,n);
            TempCell=LeftUpCell;
        }

    /**
     * Takes one down-right step per call, repeated n times by recursion; n of 1 or less still
     * takes one step. Odd rows are shifted right by r, so from an even row the neighbour is the
     * same column in the next row, and from an odd row it is the next column: (3,4) → (3,5) →
     * (4,6) for n = 2.
     */
    public void loop_RtDn(int a2, int b2, int n)
    {
            if(b2%2==0) b2++;
            else
            {
            a2++; b2++;
            }
    CoCh_a[4]=a2;
    CoCh_b[4]=b2;
    Temp_a=a2;
    Temp_b=b2;
            RightDnCell=a2*10+b2;
            traceCell(a2,b2);
            if(n>1) loop_RtDn(a2, b2, n-1);
    }
    /**
     * Down-left counterpart: from an even row the column decreases as the row increases, and from
     * an odd row only the row increases, so (3,4) → (2,5) → (2,6). Results may go negative;
     * fillCell filters them out.
     */
    public void loop_LtDn(int a2, int b2, int n)
    {
            if(b2%2==0)
            {
                a2--; b2++;
            }
            else
            {
                b2++;
            }
            LeftDnCell=a2*10+b2;
    CoCh_a[3]=a2;
    CoCh_b[3]=b2;
    Temp_a=a2;
    Temp_b=b2;
            traceCell(a2,b2);
            if(n>1) loop_LtDn(a2, b2, n-1);
    }
    /**
     * Up-left steps decrement the row, and also the column when starting from an even row: (3,3) →
     * (3,2) → (2,1) for n = 2.
     */
    public void loop_LtUp(int a2, int b2, int n)
    {
            if(b2%2==0)
            {
                a2--; b2--;
            }
            else
            {
                b2--;
            }
        LeftUpCell=a2*10+b2;
    CoCh_a[1]=a2;
    CoCh_b[1]=b2;
    Temp_a=a2;
    Temp_b=b2;
            traceCell(a2,b2);
            if(n>1) loop_LtUp(a2, b2, n-1);
    }
    /**
     * Up-right steps decrement the row, and also increment the column when starting from an odd
     * row: (3,4) → (3,3) → (4,2) for n = 2.
     */
    public void loop_RtUp(int a2, int b2, int n)
    {
            if(b2%2==0) b2--;
            else
            {
                a2++; b2--;
            }
            RightUpCell=a2*10+b2;
    Temp_a = a2;
    Temp_b = b2;
    CoCh_a[0] = a2;
    CoCh_b[0] = b2;
            traceCell(a2,b2);
            if(n>1) loop_RtUp(a2, b2, n-1);
    }
    

    private javax.swing.JButton Start;
    private javax.swing.JFileChooser jFileChooser1;
    private javax.swing.JInternalFrame jIFrameSave;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextPane jTextPane1;
    private javax.swing.JButton jbtnChk;
    private javax.swing.JButton jbtnClear;
    private javax.swing.JButton jbtnReport;
    private javax.swing.JButton jbtnStart;
    private javax.swing.JComboBox jcmb_i;
    private javax.swing.JComboBox jcmb_j;
    private javax.swing.JLabel jlblGray;
    private javax.swing.JLabel jlblGreen;
    private javax.swing.JLabel jlblN;
    private javax.swing.JLabel jlblName;
    private javax.swing.JLabel jlblPink;
    private javax.swing.JLabel jlblRadius;
    private javax.swing.JLabel jlblYellow;
    private javax.swing.JLabel jlbl_j;
    private javax.swing.JPanel jpnlExp;
    private javax.swing.JPanel jpnlStart;
    private javax.swing.JTextField jtxtRadius;

    /**
     * Writes an A4 PDF to DPath with margins of 30, 30, 40 and 10 points. It adds the header
     * lines, date, title, user name, a rule, the last screen capture and two signature lines, in
     * that order, and returns true. Any exception, including one from a missing capture, is
     * printed and ends the write: the file is closed and removed, and it returns false.
     */
    public boolean report()
    {
    FileOutputStream out = null;
    try {
    Document document = new Document(PageSize.A4,30,30,40,10);
                document.addTitle("Report");
        // we create a writer that listens to the document
                out = new FileOutputStream(DPath);
                PdfWriter writer = PdfWriter.getInstance(document, out);
        // we open the document
                document.open();
                PdfContentByte cb = writer.getDirectContent();
                PdfTemplate tp = cb.createTemplate(400, 350);
                Graphics2D g2d = tp.createGraphics(400, 350, new DefaultFontMapper());
                g2d.dispose();
                Paragraph Header1 = new Paragraph("Fading Channels & Mobile Communications",
                        FontFactory.getFont(FontFactory.defaultEncoding, 12, Font.BOLD, new Color(0,0,0)));
                Paragraph Header2 = new Paragraph("IIT Kharagpur",
                        FontFactory.getFont(FontFactory.defaultEncoding, 12, Font.BOLD, new Color(0,0,0)));
                // The underscores that init put into date become spaces again here.
                Paragraph PutDate = new Paragraph("Date: " + date.replace("_", " "),
                        FontFactory.getFont(FontFactory.defaultEncoding, 8, Font.BOLD, new Color(0,0,0)));
                Paragraph title = new Paragraph("Exp 6A: Frequency Reuse",
                        FontFactory.getFont("Times", 14, Font.BOLD, new Color(0, 153, 153)));
                Paragraph Name = new Paragraph("Name:  " +
                        name ,  FontFactory.getFont(FontFactory.defaultEncoding, 10, Font.BOLD, new Color(0,0,0)));
                Paragraph space = new Paragraph(" " ,  FontFactory.getFont(FontFactory.defaultEncoding, 13, Font.BOLD, new Color(0,0,0)));
                Paragraph line = new Paragraph("__________________________________________________________" ,
                        FontFactory.getFont("Times", 18, Font.BOLD, new Color(0,0,0)));
                Paragraph sign1 = new Paragraph("(Signature of " +
                        name + ")" ,  FontFactory.getFont(FontFactory.defaultEncoding, 12, Font.PLAIN, new Color(0,0,0)));
                Paragraph sign2 = new Paragraph("(Signature of Faculty)" ,
                        FontFactory.getFont(FontFactory.defaultEncoding, 12, Font.PLAIN, new Color(0,0,0)));
                // Converts the BufferedImage from MakeImage into an iText image through an AWT
                // Image. The two scale calls below stretch it to exactly 550 by 350 points
                // whatever the screen's proportions.
                Image itextImage = Image.getInstance(Toolkit.getDefaultToolkit().createImage(img.getSource()), null);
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
         itextImage.scaleAbsoluteHeight(350);
        itextImage.scaleAbsoluteWidth(550);
       document.add(itextImage);
        document.add(space);
        document.add(space);
        document.add(sign1);
        document.add(space);
        document.add(space);
        document.add(sign2);
        
        // Closing the document finishes writing the PDF file.
        document.close();
        return true;
}
catch(Exception ex)
        {
        ex.printStackTrace();
        if (out != null) {
        try { out.close(); } catch (IOException e) { }
        new File(DPath).delete();
        }
        return false;
        }
    }
    //paint cells
    public void paint(int radius, int k, int m)
    {


    // Tiles jpnlExp column by column, with each column 2·radius wide. Each pass of the inner loop
    // draws an even-row cell at (i, j) and an odd-row cell shifted right by radius and down by
    // 1.8·radius, so the rows interlock.
    index=0;index_a=0;index_b=0;
    for (int i = -radius; i <= jpnlExp.getWidth(); i+=2*radius)
    {
    index_b=0;
    // Integer division gives radius/10 = 4 for radius 40, so rows start at j = -36 and repeat
    // every 160 - 16 = 144 pixels, giving 8 rows on a 530-high panel.
    for (int j = -(radius-radius/10); j <= jpnlExp.getHeight(); j+=4*radius-4*radius/10)
    {
                    Cell_Struct(i, j, radius);
                    index_b++;
            Cell_Struct(i+radius, j +2*radius-2*radius/10, radius);
                    index_b++;
    }
             // index_b is reset for each column, so after the loops it holds the row count; every
             // column uses the same height test, so all columns have that count.
             index_a++;
    }
    }

    private void jbtnStartActionPerformed(ActionEvent evt) {

    // Show Cells: reads i and j, draws the grid, picks and marks the center, and shows N.
    cell_i = Integer.parseInt(jcmb_i.getSelectedItem().toString());
    cell_j = Integer.parseInt(jcmb_j.getSelectedItem().toString());

    jbtnStart.setEnabled(false);
    // A radius that is not a number is refused like one below 20, and Show Cells is offered again.
    try { radius = Integer.parseInt(jtxtRadius.getText()); } catch (NumberFormatException e) { radius = 0; }
    if(radius>=20)
    paint(radius,-1,-1);
    else
    {
    JOptionPane.showMessageDialog(null, "Please Enter radius>20");
    jbtnStart.setEnabled(true);
    return;
    }
    // Pick slots not filled in this round hold column -1, which no computed cell has.
    Arrays.fill(UCoCh_a, -1);
    randomCell(index_a, index_b);
    SelectCell();
    ClusterSize(cell_i, cell_j);

                }

    private void jbtnClearActionPerformed(ActionEvent evt) {

    // Clear disables Report and Check and hides the help pane. It then repaints jpnlExp, which
    // erases everything drawn through getGraphics.
    jbtnReport.setEnabled(false);
    jScrollPane1.setVisible(false);
    jTextPane1.setVisible(false);

    jbtnStart.setEnabled(true);
    jbtnChk.setEnabled(false);
    jpnlExp.repaint();
    // Empties A, B and cells and then sets clicks to 0 so new picks start at slot 0; index_a and
    // index_b keep their old values.
    for (int i = 0; i < 1000; i++) {
    A[i] = 0;
    B[i] = 0;
    for(int k=0;k<100;k++)
    {
    for(int j=0;j<100;j++)
    {
    cells[k][j]=null;
    }
    }
    }
    clicks=0;

                }

    private void jpnlExpMouseClicked(MouseEvent evt) {

    // A click on the drawing panel records the pick, refreshes N and enables Check. With no grid
    // drawn, before Show Cells or after Clear, a click is no pick.
    if(cells[0][0] == null)
    return;
    // getMousePosition gives the pointer in jpnlExp coordinates, which are the coordinates the
    // hexagons were built in.
    cell_i = Integer.parseInt(jcmb_i.getSelectedItem().toString());
    cell_j = Integer.parseInt(jcmb_j.getSelectedItem().toString());

    mouseP = jpnlExp.getMousePosition();
    User_Click(mouseP);
    ClusterSize(cell_i, cell_j);
    jbtnChk.setEnabled(true);
                }

    private void jbtnChkActionPerformed(ActionEvent evt) {

    // Check computes the co-channel cells, marks the picks and captures the screen. Setting clicks
    // to 6 stops later clicks from being recorded until Clear.
    cell_i = Integer.parseInt(jcmb_i.getSelectedItem().toString());
    cell_j = Integer.parseInt(jcmb_j.getSelectedItem().toString());
    Reuse(cell_i, cell_j);
    check();
    clicks=6;
    jbtnReport.setEnabled(true);
    
                }

    private void StartActionPerformed(ActionEvent evt) {
    // Asks until a non-empty name is given, and stays at Start when the dialog is cancelled; the
    // upper-cased name is used in the label, the PDF and the file name.
    name = JOptionPane.showInputDialog(null, "What is your name? ");
    
    while(name != null && name.length()<=0)
    {
    name = JOptionPane.showInputDialog(null, "What is your name? ");
    }
    if(name == null)
    return;
    name = name.toUpperCase();
                  jlblName.setText(name);
                jpnlExp.setVisible(true);
                 
                jPanel2.setVisible(true);
                jPanel1.setVisible(true);
                jpnlStart.setVisible(false);
                jbtnReport.setEnabled(false);
    
                }

    /**
     * With a file selected, the report goes to <selected path>_<NAME>_<date>.pdf; for example,
     * selecting Exp6A with name ABC writes Exp6A_ABC_<date>.pdf. On Cancel, or with no file, every
     * panel is hidden and the start panel returns.
     */
    private void jFileChooser1ActionPerformed(ActionEvent evt) {

       if (jFileChooser1.getSelectedFile() == null || JFileChooser.CANCEL_SELECTION.equals(evt.getActionCommand())) 
        {
      jFileChooser1.setVisible(false);
            jIFrameSave.setVisible(false);
            DPath = "";
            jPanel1.setVisible(false);
            jPanel2.setVisible(false);
            jpnlExp.setVisible(false);
                jpnlStart.setVisible(true);
        }
        else {
       DPath = jFileChooser1.getSelectedFile().toString();
           DPath = DPath+"_"+name+"_"+date;
            jFileChooser1.setVisible(false);
            jIFrameSave.setVisible(false);
            DPath = DPath+".pdf";
            JOptionPane.showMessageDialog(this, report() ? "Your report generated successfully!" : "Your report could not be generated!");
             jPanel1.setVisible(true);
                jPanel2.setVisible(true);
                jpnlExp.setVisible(true);
        }
        
    }

    private void jbtnReportActionPerformed(ActionEvent evt) {
    
        // Shows the embedded save chooser. The PDF uses the capture taken at Check, so repainting
        // the panel here does not change the report.
        jIFrameSave.setVisible(true);
        jFileChooser1.setVisible(true);
        jpnlExp.repaint();
   
                }
    
}
