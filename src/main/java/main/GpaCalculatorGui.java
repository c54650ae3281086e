/*
 * Builds a Swing GPA calculator that runs either as a browser applet or, through main, inside its
 * own JFrame. A Next button walks a State value through the setup steps (percentage grades, yearly
 * credit points, letter scale, numeric scale) by swapping labels and controls in shared panels,
 * then shows the course entry fields and a results footer. Each Add press validates the entry
 * fields, and calculateGrade passes the course to a GpaCalculator, which accumulates the totals
 * and supplies the GPA and WAM text. Checkbox and radio listeners only set boolean flags, which
 * calculateGrade reads at the moment each course is added.
 */
package main;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import required.ColorFunctions;
import required.Domain;
import required.GpaCalculator;
import required.Message;
import required.Tools;
import required.Validation;

/**
 * Implements ComponentListener and FocusListener itself, so this one instance handles show and
 * hide events for the applet and focus events for all five input fields.
 */
public class GpaCalculatorGui extends JApplet implements ComponentListener, FocusListener {


	private static final String copyright = "Copyright (c) 2012 by Sam Sample - All Rights Reserved";
	private static final long serialVersionUID = 1L;
	
	/**
	 * Static, so every instance shares them; main sets both to true before constructing, and the
	 * constructor reads isApplication to decide whether to build a frame at all.
	 */
	public static boolean isApplication = false, isVisible = false;
	
	/**
	 * Multiplies the yearly credit-point total from step 2 to give the cap used when the
	 * three-year limit is on; for example, 24 points a year gives a cap of 72.
	 */
	private static final int THREE_YEAR_FACTOR = 3;
	/**
	 * Minimum width and height: used for the frame's minimum and initial size, for the applet's
	 * size in init, and as the threshold below which appletDisplayHandler hides the content.
	 */
	private static final int
		FRAME_SIZE_X = 580,
		FRAME_SIZE_Y = 500;
	
	public JFrame frame;
	/**
	 * Current setup step; NextButtonListener reads it to choose which controls to swap, then
	 * advances it.
	 */
	private State state;
	private Validation valid;
	private JTextArea display;
	/**
	 * name and grade, with units and weight below, hold the course being added: calculateGrade
	 * fills them from the text fields, and displayCourseInfo prints them afterwards.
	 */
	private String name, grade;
	private GpaCalculator grades;
	private Container contentPane;
	private JScrollPane scrollPane;
	/**
	 * Set once the zoom warning has appeared, so later resizes below the minimum size hide the
	 * content without repeating the message.
	 */
	private boolean zoomWarningShown;
	private GridBagConstraints constraints;
	/**
	 * yearUnitTotal is set only when the step-2 text passes integer validation; course entry opens
	 * only after that happens.
	 */
	private int units, weight, yearUnitTotal;
	
	private JButton
		nextButton, addButton, clearButton;
	
	private JCheckBox
		yesPercentageCheck, threeYearCheck;
	
	private JTextField
		unitsPerYear, courseName, unitValue, courseGrade,
		courseWeight, gpaField, wamField;
	
	private JPanel
		courseInfoPanel, bottomPanel, clearPanel, gradePanel,
		scaleTypePanel, leftPanel, rightPanel, scaleTypeContainer;
	
	private JLabel
		firstPrompt, secondPrompt, thirdPrompt, fourthPrompt, fifthPrompt;
	
	private JRadioButton
		australianLetterScale, americanLetterScale, fourScale, sevenScale;
	
	/**
	 * skip and usePercentageGrade both follow the percentage checkbox; skip makes the Next
	 * sequence go from the credit-point step straight to course entry, missing both scale steps.
	 * The other two flags mirror the radio buttons and the three-year checkbox.
	 */
	private boolean
		skip, usePercentageGrade,
		useAustralianLetterScale, useSevenScale, threeYearLimit;
	
	/**
	 * Setup steps. With skip set, the sequence is INITIAL then NUMBER_SCALE, with the credit-point
	 * prompt on screen during NUMBER_SCALE; otherwise it is INITIAL, YEARLY_UNITS, LETTER_SCALE,
	 * NUMBER_SCALE.
	 */
	private enum State {
		INITIAL, YEARLY_UNITS, NUMBER_SCALE, LETTER_SCALE
	}

	

	@Override
	public void init() {

		// A missing parameter gives null, which is checked before equals is called.
		String time = this.getParameter("copyright");
		if (time == null || !time.equals(GpaCalculatorGui.copyright)) {
			Message.showMessage("Invalid Copyright", "WARNING", "warning");
			return;
		}
		if (!this.getDocumentBase().getHost().equals(Domain.getDomain())) {
			Message.showMessage("Unauthorised Applet Use", "ERROR", "error");
			return;
		}
		// Two component listeners are attached: the anonymous resize adapter, and this instance
		// for show and hide events.
		this.initialiser();
		this.includeResizeEvent();
		this.addComponentListener(this);
		this.setSize(GpaCalculatorGui.FRAME_SIZE_X, GpaCalculatorGui.FRAME_SIZE_Y);
		
	}
	
	
	
	/**
	 * Does nothing in applet mode, where the browser constructs the applet and init does the
	 * setup. In application mode it builds the components and puts the applet's content pane into
	 * a new frame centred on screen.
	 */
	public GpaCalculatorGui() {
		
		if (GpaCalculatorGui.isApplication) {
			this.initialiser();
			this.frame = new JFrame();
			this.frame.setMinimumSize(new Dimension(GpaCalculatorGui.FRAME_SIZE_X, GpaCalculatorGui.FRAME_SIZE_Y));
			this.frame.setSize(GpaCalculatorGui.FRAME_SIZE_X, GpaCalculatorGui.FRAME_SIZE_Y);
			this.frame.setLocationRelativeTo(null);
			this.frame.setTitle("GPA Program");
			// Adding the applet's content pane here takes it out of the applet's own root pane, so
			// the frame is what shows it.
			this.frame.add(this.contentPane);
			// Frame visibility follows the static isVisible flag, which main sets to true.
			this.setVisibility();
			return;
		}
	}
	
	
	
	/**
	 * Creates the calculator, the validator and every component, and lays out only the first step;
	 * NextButtonListener swaps later steps in. This must run before any listener fires, because
	 * they all read these fields.
	 */
	private void initialiser() {
		
		this.grades = new GpaCalculator();
		this.valid = new Validation();
		
		this.contentPane = this.getContentPane();
		this.contentPane.setLayout(new GridBagLayout());
		

		
		this.firstPrompt = new JLabel("  STEP 1 :  Tick 'yes' if you are using percentage grades (%) to calculate your GPA");
		this.firstPrompt.setFont(new Font("Serif", Font.BOLD, 13));
		
		this.secondPrompt = new JLabel("  STEP 2 :  Write the total number of credit points per year for a normal full time load");
		this.secondPrompt.setFont(new Font("Serif", Font.BOLD, 13));
		
		this.thirdPrompt = new JLabel("  STEP 3 :  Select the letter grading scale reported on your statement of results");
		this.thirdPrompt.setFont(new Font("Serif", Font.BOLD, 13));
		
		this.fourthPrompt = new JLabel("  STEP 4 :  Select the GPA scale your college uses");
		this.fourthPrompt.setFont(new Font("Serif", Font.BOLD, 13));
		
		this.fifthPrompt = new JLabel("  Enter course information in order starting from most recently completed");
		this.fifthPrompt.setFont(new Font("Serif", Font.BOLD, 13));
		
		
		
		// Each input field starts with placeholder text that focusGained clears and focusLost
		// restores when the field is empty; the Add and Next handlers validate whatever text the
		// field holds, placeholder included.
		this.unitsPerYear = new JTextField();
		this.unitsPerYear.setText("Type Here");
		this.unitsPerYear.setPreferredSize(new Dimension(100, 22));
		this.unitsPerYear.setFont(new Font("Serif", Font.BOLD, 12));
		this.unitsPerYear.setHorizontalAlignment(SwingConstants.CENTER);
		this.unitsPerYear.addFocusListener(this);
		
		this.courseName = new JTextField();
		this.courseName.setText("Course Name");
		this.courseName.setPreferredSize(new Dimension(100, 22));
		this.courseName.setFont(new Font("Serif", Font.BOLD, 12));
		this.courseName.setHorizontalAlignment(SwingConstants.CENTER);
		this.courseName.addFocusListener(this);
		
		this.unitValue = new JTextField();
		this.unitValue.setText("Unit Value");
		this.unitValue.setPreferredSize(new Dimension(100, 22));
		this.unitValue.setFont(new Font("Serif", Font.BOLD, 12));
		this.unitValue.setHorizontalAlignment(SwingConstants.CENTER);
		this.unitValue.addFocusListener(this);
		
		this.courseGrade = new JTextField();
		this.courseGrade.setText("Course Grade");
		this.courseGrade.setPreferredSize(new Dimension(100, 22));
		this.courseGrade.setFont(new Font("Serif", Font.BOLD, 12));
		this.courseGrade.setHorizontalAlignment(SwingConstants.CENTER);
		this.courseGrade.addFocusListener(this);
		
		this.courseWeight = new JTextField();
		this.courseWeight.setText("Course Weight");
		this.courseWeight.setPreferredSize(new Dimension(100, 22));
		this.courseWeight.setFont(new Font("Serif", Font.BOLD, 12));
		this.courseWeight.setHorizontalAlignment(SwingConstants.CENTER);
		this.courseWeight.addFocusListener(this);
		
		// Read-only outputs; calculateGrade overwrites their text after each accepted course, and
		// ClearButtonListener restores these labels.
		this.gpaField = new JTextField();
		this.gpaField.setEditable(false);
		this.gpaField.setPreferredSize(new Dimension(100, 22));
		this.gpaField.setFont(new Font("Serif", Font.BOLD, 12));
		this.gpaField.setHorizontalAlignment(SwingConstants.CENTER);
		this.gpaField.setText("GPA");
		
		this.wamField = new JTextField();
		this.wamField.setEditable(false);
		this.wamField.setPreferredSize(new Dimension(100, 22));
		this.wamField.setFont(new Font("Serif", Font.BOLD, 12));
		this.wamField.setHorizontalAlignment(SwingConstants.CENTER);
		this.wamField.setText("WAM");
		
		
		
		this.display = new JTextArea();
		this.display.setEditable(false);
		
		// Course history area with vertical scrolling only, so lines wider than the view are cut
		// off rather than scrolled.
		this.scrollPane = new JScrollPane(this.display, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		this.scrollPane.setPreferredSize(new Dimension(100, 330));
		
		
		
		// Both letter buttons start selected. Each LetterScaleHandlerClass builds its own
		// ButtonGroup. When the first handler is made, americanLetterScale is still null, which
		// ButtonGroup.add ignores. When the second is made, the group deselects the later-added
		// American button, leaving Australian selected to match the default flags below.
		this.australianLetterScale = new JRadioButton("HD, D, C, P, F", true);
		this.australianLetterScale.addItemListener(new LetterScaleHandlerClass());
		this.australianLetterScale.setFocusPainted(false);
		
		this.americanLetterScale = new JRadioButton("A, B, C, D, F", true);
		this.americanLetterScale.addItemListener(new LetterScaleHandlerClass());
		this.americanLetterScale.setFocusPainted(false);
		
		// Same pattern as the letter buttons: the second handler's group keeps fourScale selected
		// and deselects sevenScale, matching useSevenScale being false.
		this.fourScale = new JRadioButton("Scale (0 - 4)", true);
		this.fourScale.setFocusPainted(false);
		this.fourScale.addItemListener(new NumberScaleHandlerClass());
		
		this.sevenScale = new JRadioButton("Scale (0 - 7)", true);
		this.sevenScale.setFocusPainted(false);
		this.sevenScale.addItemListener(new NumberScaleHandlerClass());
		
		
		// Appears only at course entry; ThreeYearsHandlerClass copies its state into
		// threeYearLimit, which calculateGrade reads for each course.
		this.threeYearCheck = new JCheckBox(" Enforce GPA calculation on the most recent " +
				"3 full time equivalent years", false);
		this.threeYearCheck.addItemListener(new ThreeYearsHandlerClass());
		this.threeYearCheck.setFocusPainted(false);
		
		
		this.yesPercentageCheck = new JCheckBox(" YES ", false);
		this.yesPercentageCheck.addItemListener(new PercentageHandlerClass());
		this.yesPercentageCheck.setFocusPainted(false);
		
		
		
		// Icons load from the classpath; getResource returns null for a missing file and the
		// ImageIcon constructor then throws, so these images must be packaged under /files/images.
		ImageIcon nextIcon = new ImageIcon(this.getClass().getResource("/files/images/GradesCalculatorNextNormal.png"));
		ImageIcon nextRollIcon = new ImageIcon(this.getClass().getResource("/files/images/GradesCalculatorNextRollover.png"));
		ImageIcon nextPressIcon = new ImageIcon(this.getClass().getResource("/files/images/GradesCalculatorNextPressed.png"));
		
		this.nextButton = new JButton(nextIcon);
		this.nextButton.setRolloverIcon(nextRollIcon);
		this.nextButton.setPressedIcon(nextPressIcon);
		this.nextButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		this.nextButton.setPreferredSize(new Dimension(99, 21));
		this.nextButton.addActionListener(new NextButtonListener());
		
		ImageIcon addButtonIcon = new ImageIcon(this.getClass().getResource("/files/images/GradesCalculatorAddNormal.png"));
		ImageIcon addButtonRollIcon = new ImageIcon(this.getClass().getResource("/files/images/GradesCalculatorAddRollover.png"));
		ImageIcon addButtonPressIcon = new ImageIcon(this.getClass().getResource("/files/images/GradesCalculatorAddPressed.png"));
		
		this.addButton = new JButton(addButtonIcon);
		this.addButton.setRolloverIcon(addButtonRollIcon);
		this.addButton.setPressedIcon(addButtonPressIcon);
		this.addButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		this.addButton.setPreferredSize(new Dimension(99, 21));
		this.addButton.addActionListener(new AddButtonListener());
		
		ImageIcon clearButtonIcon = new ImageIcon(this.getClass().getResource("/files/images/GradesCalculatorClearNormal.png"));
		ImageIcon clearButtonRollIcon = new ImageIcon(this.getClass().getResource("/files/images/GradesCalculatorClearRollover.png"));
		ImageIcon clearButtonPressIcon = new ImageIcon(this.getClass().getResource("/files/images/GradesCalculatorClearPressed.png"));
		
		this.clearButton = new JButton(clearButtonIcon);
		this.clearButton.setRolloverIcon(clearButtonRollIcon);
		this.clearButton.setPressedIcon(clearButtonPressIcon);
		this.clearButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		this.clearButton.setPreferredSize(new Dimension(99, 21));
		this.clearButton.addActionListener(new ClearButtonListener());
		
		
		
		// scaleTypeContainer is a two-row grid: row one holds scaleTypePanel (step controls on the
		// left, the Next button on the right), and row two holds the current step's prompt. At
		// course entry, its rows become courseInfoPanel and the three-year checkbox.
		this.scaleTypeContainer = new JPanel();
		this.scaleTypeContainer.setLayout(new GridLayout(2, 1));
		
		this.scaleTypePanel = new JPanel();
		this.scaleTypePanel.setLayout(new GridLayout(1, 2));
		
		this.courseInfoPanel = new JPanel();
		this.courseInfoPanel.setLayout(new FlowLayout());
		
		this.bottomPanel = new JPanel();
		this.bottomPanel.setLayout(new GridLayout(1, 2));
		
		this.clearPanel = new JPanel();
		this.clearPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
		
		this.gradePanel = new JPanel();
		this.gradePanel.setLayout(new FlowLayout());
		
		this.leftPanel = new JPanel();
		this.leftPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		
		this.rightPanel = new JPanel();
		this.rightPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
		// Equal fixed widths for the two halves of the scaleTypePanel grid.
		this.rightPanel.setPreferredSize(new Dimension(266, 35));
		this.leftPanel.setPreferredSize(new Dimension(266, 35));
		
		
		
		// Within each FlowLayout panel, the order of adds is the left-to-right order on screen,
		// for example gpaField before wamField and courseName before unitValue.
		this.clearPanel.add(this.clearButton);
		this.gradePanel.add(this.gpaField);
		
		this.bottomPanel.add(this.gradePanel);
		this.bottomPanel.add(this.clearPanel);
		
		this.gradePanel.add(this.wamField);
		this.courseInfoPanel.add(this.courseName);
		
		this.leftPanel.add(this.yesPercentageCheck);
		this.rightPanel.add(this.nextButton);
		
		this.scaleTypePanel.add(this.leftPanel);
		this.scaleTypePanel.add(this.rightPanel);
		
		this.courseInfoPanel.add(this.unitValue);
		this.courseInfoPanel.add(this.courseGrade);
		this.courseInfoPanel.add(this.courseWeight);
		this.courseInfoPanel.add(this.addButton);
		
		this.scaleTypeContainer.add(this.scaleTypePanel);
		this.scaleTypeContainer.add(this.firstPrompt);
		
		
		
		// These defaults match the radio buttons left selected once the ButtonGroups are built.
		this.useAustralianLetterScale = true;
		this.useSevenScale = false;
		this.state = State.INITIAL;
		
		
		
		// gridBagConstraints adds the first two rows to the content pane; addGradesFooter adds the
		// footer row later.
		this.gridBagConstraints();
		this.setColors();
		this.setGraphicIcons();
		
	}
	
	
	
	/**
	 * Gives the content pane and most components the same background, building a new Color from
	 * ColorFunctions for each call.
	 */
	private void setColors() {
		
		this.contentPane.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));
		this.yesPercentageCheck.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));
		this.leftPanel.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));
		this.rightPanel.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));
		this.courseInfoPanel.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));
		this.bottomPanel.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));
		this.clearPanel.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));
		this.gradePanel.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));
		this.scaleTypeContainer.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));
		this.australianLetterScale.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));
		this.americanLetterScale.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));
		this.unitsPerYear.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));
		this.fourScale.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));
		this.sevenScale.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));
		this.threeYearCheck.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));
		this.courseName.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));
		this.unitValue.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));
		this.courseGrade.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));
		this.courseWeight.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));
		this.gpaField.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));
		this.wamField.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));
		this.display.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));
		
	}
	
	
	
	/**
	 * Replaces the indicators of the four radio buttons and two checkboxes with packaged images
	 * for the normal, selected, disabled and disabled-selected states; the disabled images show
	 * when LetterScaleHandlerClass disables sevenScale.
	 */
	private void setGraphicIcons() {
		
		this.australianLetterScale.setIcon(new ImageIcon(this.getClass().getResource("/files/images/RadioButtonNormalUnselected.png")));
		this.australianLetterScale.setSelectedIcon(new ImageIcon(this.getClass().getResource("/files/images/RadioButtonNormalSelected.png")));
		this.australianLetterScale.setDisabledIcon(new ImageIcon(this.getClass().getResource("/files/images/RadioButtonDisabledUnselected.png")));
		this.australianLetterScale.setDisabledSelectedIcon(new ImageIcon(this.getClass().getResource("/files/images/RadioButtonDisabledSelected.png")));
		
		this.americanLetterScale.setIcon(new ImageIcon(this.getClass().getResource("/files/images/RadioButtonNormalUnselected.png")));
		this.americanLetterScale.setSelectedIcon(new ImageIcon(this.getClass().getResource("/files/images/RadioButtonNormalSelected.png")));
		this.americanLetterScale.setDisabledIcon(new ImageIcon(this.getClass().getResource("/files/images/RadioButtonDisabledUnselected.png")));
		this.americanLetterScale.setDisabledSelectedIcon(new ImageIcon(this.getClass().getResource("/files/images/RadioButtonDisabledSelected.png")));
		
		this.fourScale.setIcon(new ImageIcon(this.getClass().getResource("/files/images/RadioButtonNormalUnselected.png")));
		this.fourScale.setSelectedIcon(new ImageIcon(this.getClass().getResource("/files/images/RadioButtonNormalSelected.png")));
		this.fourScale.setDisabledIcon(new ImageIcon(this.getClass().getResource("/files/images/RadioButtonDisabledUnselected.png")));
		this.fourScale.setDisabledSelectedIcon(new ImageIcon(this.getClass().getResource("/files/images/RadioButtonDisabledSelected.png")));
		
		this.sevenScale.setIcon(new ImageIcon(this.getClass().getResource("/files/images/RadioButtonNormalUnselected.png")));
		this.sevenScale.setSelectedIcon(new ImageIcon(this.getClass().getResource("/files/images/RadioButtonNormalSelected.png")));
		this.sevenScale.setDisabledIcon(new ImageIcon(this.getClass().getResource("/files/images/RadioButtonDisabledUnselected.png")));
		this.sevenScale.setDisabledSelectedIcon(new ImageIcon(this.getClass().getResource("/files/images/RadioButtonDisabledSelected.png")));
		
		this.yesPercentageCheck.setIcon(new ImageIcon(this.getClass().getResource("/files/images/CheckBoxNormalUnselected.png")));
		this.yesPercentageCheck.setSelectedIcon(new ImageIcon(this.getClass().getResource("/files/images/CheckBoxNormalSelected.png")));
		this.yesPercentageCheck.setDisabledIcon(new ImageIcon(this.getClass().getResource("/files/images/CheckBoxDisabledUnselected.png")));
		this.yesPercentageCheck.setDisabledSelectedIcon(new ImageIcon(this.getClass().getResource("/files/images/CheckBoxDisabledSelected.png")));
		
		this.threeYearCheck.setIcon(new ImageIcon(this.getClass().getResource("/files/images/CheckBoxNormalUnselected.png")));
		this.threeYearCheck.setSelectedIcon(new ImageIcon(this.getClass().getResource("/files/images/CheckBoxNormalSelected.png")));
		this.threeYearCheck.setDisabledIcon(new ImageIcon(this.getClass().getResource("/files/images/CheckBoxDisabledUnselected.png")));
		this.threeYearCheck.setDisabledSelectedIcon(new ImageIcon(this.getClass().getResource("/files/images/CheckBoxDisabledSelected.png")));
		
	}
	
	
	
	/**
	 * A single GridBagConstraints object is reused for every row; GridBagLayout copies the
	 * constraints when a component is added, so changing gridy afterwards does not move earlier
	 * components. Row 0, two columns wide, holds the step or entry area, and row 1 holds the
	 * course history.
	 */
	private void gridBagConstraints() {
		
		GpaCalculatorGui.this.constraints = new GridBagConstraints();
		GpaCalculatorGui.this.constraints.fill = GridBagConstraints.HORIZONTAL;
		
		GpaCalculatorGui.this.constraints.insets = new Insets(10, 0, 0, 0);
		GpaCalculatorGui.this.constraints.ipadx = 0;
		GpaCalculatorGui.this.constraints.ipady = 0;
		GpaCalculatorGui.this.constraints.gridwidth = 2;
		GpaCalculatorGui.this.constraints.weightx = 0.0;
		GpaCalculatorGui.this.constraints.weighty = 0.0;
		GpaCalculatorGui.this.constraints.gridx = 0;
		GpaCalculatorGui.this.constraints.gridy = 0;
		this.contentPane.add(this.scaleTypeContainer, GpaCalculatorGui.this.constraints);
		
		
		
		GpaCalculatorGui.this.constraints.insets = new Insets(10, 0, 0, 0);
		GpaCalculatorGui.this.constraints.ipadx = 0;
		GpaCalculatorGui.this.constraints.ipady = 0;
		GpaCalculatorGui.this.constraints.gridwidth = 2;
		GpaCalculatorGui.this.constraints.weightx = 0.0;
		GpaCalculatorGui.this.constraints.weighty = 0.0;
		GpaCalculatorGui.this.constraints.gridx = 0;
		GpaCalculatorGui.this.constraints.gridy = 1;
		this.contentPane.add(this.scrollPane, GpaCalculatorGui.this.constraints);
		
	}
	
	
	
	/**
	 * Advances the setup sequence one step per click. The YEARLY_UNITS step, and the NUMBER_SCALE
	 * step when skip is set, advance only when unitsPerYear passes integer validation; otherwise
	 * the click changes nothing on screen.
	 */
	private class NextButtonListener implements ActionListener {


		@Override
		public void actionPerformed(ActionEvent e) {
			if (state.equals(State.INITIAL)) {
				GpaCalculatorGui.this.scaleTypeContainer.remove(GpaCalculatorGui.this.firstPrompt);
				GpaCalculatorGui.this.leftPanel.remove(GpaCalculatorGui.this.yesPercentageCheck);
				
				GpaCalculatorGui.this.scaleTypeContainer.add(GpaCalculatorGui.this.secondPrompt);
				GpaCalculatorGui.this.leftPanel.add(GpaCalculatorGui.this.unitsPerYear);
				
				state = State.YEARLY_UNITS;
				// With percentage grades the scale steps are not needed, so state jumps to
				// NUMBER_SCALE while the credit-point prompt is showing; the next click validates
				// the credit points and opens course entry.
				if (skip) {
					state = State.NUMBER_SCALE;
				}
				
			} else if (state.equals(State.YEARLY_UNITS)) {
				if (valid.integerValidation(unitsPerYear.getText())) {
					// The text has already passed validation before parseInt runs; the value later
					// sets the three-year cap.
					setYearUnitTotal(Integer.parseInt(unitsPerYear.getText()));
					GpaCalculatorGui.this.leftPanel.remove(GpaCalculatorGui.this.unitsPerYear);
					GpaCalculatorGui.this.scaleTypeContainer.remove(GpaCalculatorGui.this.secondPrompt);
					
					GpaCalculatorGui.this.scaleTypeContainer.add(GpaCalculatorGui.this.thirdPrompt);
					GpaCalculatorGui.this.leftPanel.add(GpaCalculatorGui.this.australianLetterScale);
					GpaCalculatorGui.this.leftPanel.add(GpaCalculatorGui.this.americanLetterScale);
					
					state = State.LETTER_SCALE;
				}
				
			} else if (state.equals(State.LETTER_SCALE)) {
				GpaCalculatorGui.this.leftPanel.remove(GpaCalculatorGui.this.australianLetterScale);
				GpaCalculatorGui.this.leftPanel.remove(GpaCalculatorGui.this.americanLetterScale);
				GpaCalculatorGui.this.scaleTypeContainer.remove(GpaCalculatorGui.this.thirdPrompt);
				
				GpaCalculatorGui.this.scaleTypeContainer.add(GpaCalculatorGui.this.fourthPrompt);
				GpaCalculatorGui.this.leftPanel.add(GpaCalculatorGui.this.fourScale);
				GpaCalculatorGui.this.leftPanel.add(GpaCalculatorGui.this.sevenScale);
				
				state = State.NUMBER_SCALE;
				
			} else if (state.equals(State.NUMBER_SCALE)) {
				
				// On this path the credit-point prompt and field are still on screen, so removing
				// scaleTypePanel and secondPrompt clears the setup controls.
				if (skip) {
					if (valid.integerValidation(unitsPerYear.getText())) {
						setYearUnitTotal(Integer.parseInt(unitsPerYear.getText()));
						
						GpaCalculatorGui.this.scaleTypeContainer.remove(GpaCalculatorGui.this.scaleTypePanel);
						GpaCalculatorGui.this.scaleTypeContainer.remove(GpaCalculatorGui.this.secondPrompt);
						
						GpaCalculatorGui.this.scaleTypeContainer.add(GpaCalculatorGui.this.courseInfoPanel);
						GpaCalculatorGui.this.scaleTypeContainer.add(GpaCalculatorGui.this.threeYearCheck);
						// Adds the GPA, WAM and Clear footer as row 2 of the content pane.
						addGradesFooter();
						
					}
					
				} else {
					GpaCalculatorGui.this.rightPanel.remove(GpaCalculatorGui.this.fourScale);
					GpaCalculatorGui.this.rightPanel.remove(GpaCalculatorGui.this.sevenScale);
					GpaCalculatorGui.this.scaleTypeContainer.remove(GpaCalculatorGui.this.fourthPrompt);
					GpaCalculatorGui.this.scaleTypeContainer.remove(GpaCalculatorGui.this.scaleTypePanel);
					
					GpaCalculatorGui.this.scaleTypeContainer.add(GpaCalculatorGui.this.courseInfoPanel);
					GpaCalculatorGui.this.scaleTypeContainer.add(GpaCalculatorGui.this.threeYearCheck);
					addGradesFooter();
				}
				
			}
			
			// After components are swapped, the layout has to be refreshed before the changes
			// appear: the applet revalidates its content pane, and the application path calls
			// frame.setVisible(true).
			if (isApplication) {
				frame.setVisible(true);
			} else {
				contentPane.revalidate();
			}
			
		}
		
	}
	
	
	
	/**
	 * Accepts a course only if the unit value and weight pass integer validation and the grade
	 * fits the chosen mode. In percentage mode it must be a whole number from 0 to 100; otherwise
	 * it must be a letter that isValidLetterGrade accepts for "australia" or "states". For
	 * example, 85 is accepted in percentage mode, while 101 records nothing.
	 */
	private class AddButtonListener implements ActionListener {
		
		private static final int MINIMUM_PERCENTAGE = 0;
		private static final int MAXIMUM_PERCENTAGE = 100;
		
		@Override
		public void actionPerformed(ActionEvent event) {
			
			// Refreshes the display before handling the entry, the same way NextButtonListener
			// does after its changes.
			if (isApplication) {
				frame.setVisible(true);
			} else {
				contentPane.revalidate();
			}
			if (valid.integerValidation(unitValue.getText()) && valid.integerValidation(courseWeight.getText())) {
				
				// The integer check runs first, so the two parseInt calls only see text that
				// passed it.
				if (usePercentageGrade && valid.integerValidation(courseGrade.getText()) && MINIMUM_PERCENTAGE <= Integer.parseInt(courseGrade.getText()) && Integer.parseInt(courseGrade.getText()) <= MAXIMUM_PERCENTAGE) {
					calculateGrade();
				} else if (!usePercentageGrade) {
					// useAustralianLetterScale picks which of these two checks can apply, so a
					// letter is added at most once.
					if (useAustralianLetterScale && grades.isValidLetterGrade(courseGrade.getText(), "australia")) {
						calculateGrade();
					}
					if (!useAustralianLetterScale && grades.isValidLetterGrade(courseGrade.getText(), "states")) {
						calculateGrade();
					}
				}
				// Runs whenever unit value and weight are valid, even if the grade was rejected,
				// so all four fields return to their placeholders either way.
				addFieldPlaceholders();
			}
			
		}
		
		
		
	}
	
	
	
	/**
	 * Resets the calculator's accumulated totals, the on-screen history and the result fields,
	 * leaving the setup choices and the yearly credit-point total unchanged.
	 */
	private class ClearButtonListener implements ActionListener {
		
		
		@Override
		public void actionPerformed(ActionEvent event) {
			
			grades.resetVariables();
			
			display.setText(null);
			gpaField.setText("GPA");
			wamField.setText("WAM");
			
		}
		
		
		
	}
	
	
	
	/**
	 * Both flags follow the checkbox; the first Next click removes it from view, so its state at
	 * that moment fixes both the setup path and the grading mode.
	 */
	private class PercentageHandlerClass implements ItemListener {


		@Override
		public void itemStateChanged(ItemEvent e) {
			
			if (yesPercentageCheck.isSelected()) {
				skip = true;
				usePercentageGrade = true;
			}
			if (!yesPercentageCheck.isSelected()) {
				skip = false;
				usePercentageGrade = false;
			}
			
		}
		
		
		
	}
	
	

	/**
	 * Copies the checkbox state into threeYearLimit; it can be toggled during course entry and
	 * affects only courses added afterwards.
	 */
	private class ThreeYearsHandlerClass implements ItemListener {

		
		@Override
		public void itemStateChanged(ItemEvent e) {
			
			if (threeYearCheck.isSelected()) {
				threeYearLimit = true;
			} else {
				threeYearLimit = false;
			}
			
		}
		
		
		
	}
	
	
	
	private class LetterScaleHandlerClass implements ItemListener {

		
		private LetterScaleHandlerClass() {
			
			// Limit to one option selection
			ButtonGroup letterGroup = new ButtonGroup();
			letterGroup.add(australianLetterScale);
			letterGroup.add(americanLetterScale);
			
		}
		
		
		@Override
		public void itemStateChanged(ItemEvent e) {
			
			if (australianLetterScale.isSelected()) {
				// 0 - 7 or 0 - 4
				GpaCalculatorGui.this.sevenScale.setEnabled(true);
				useAustralianLetterScale = true;
			}
			// Disabling sevenScale changes neither its selection nor useSevenScale; calculateGrade
			// does not read useSevenScale when the American scale is chosen.
			if (americanLetterScale.isSelected()) {
				// 0 - 4 only
				GpaCalculatorGui.this.sevenScale.setEnabled(false);
				useAustralianLetterScale = false;
			}
			
		}
		
		
		
	}
	
	
	
	/**
	 * Keeps useSevenScale in line with the selected button; calculateGrade reads it only with the
	 * Australian letter scale.
	 */
	private class NumberScaleHandlerClass implements ItemListener {

		
		private NumberScaleHandlerClass() {
			
			// Limit to one option selection
			ButtonGroup numberGroup = new ButtonGroup();
			numberGroup.add(fourScale);
			numberGroup.add(sevenScale);
			
		}
		
		
		@Override
		public void itemStateChanged(ItemEvent e) {
			
			if (fourScale.isSelected()) {
				useSevenScale = false;
			}
			if (sevenScale.isSelected()) {
				useSevenScale = true;
			}
			
		}
		
		
		
	}
	
	
	
	/**
	 * All five input fields share this handler: whichever one now holds focus is emptied, whether
	 * it showed a placeholder or a typed value, so returning to a field discards its earlier
	 * entry.
	 */
	@Override
	public void focusGained(FocusEvent fe) {
		
		if (unitsPerYear.hasFocus()) {
			unitsPerYear.setText(null);
		}
		if (courseName.hasFocus()) {
			courseName.setText(null);
		}
		if (unitValue.hasFocus()) {
			unitValue.setText(null);
		}
		if (courseGrade.hasFocus()) {
			courseGrade.setText(null);
		}
		if (courseWeight.hasFocus()) {
			courseWeight.setText(null);
		}
		
	}
	
	
	
	/**
	 * Checks every field, not only the one losing focus, and puts the placeholder back in any that
	 * are empty.
	 */
	@Override
	public void focusLost(FocusEvent fe) {
		
		if (unitsPerYear.getText().length() == 0) {
			unitsPerYear.setText("Type Here");
		}
		if (courseName.getText().length() == 0) {
			courseName.setText("Course Name");
		}
		if (unitValue.getText().length() == 0) {
			unitValue.setText("Unit Value");
		}
		if (courseGrade.getText().length() == 0) {
			courseGrade.setText("Course Grade");
		}
		if (courseWeight.getText().length() == 0) {
			courseWeight.setText("Course Weight");
		}
		
	}
	


	/**
	 * Hides the content pane along with the component; componentShown below shows it again.
	 */
	@Override
	public void componentHidden(ComponentEvent ce) {
		this.setContentDisplay(false);
	}
	
	
	
	@Override
	public void componentMoved(ComponentEvent ce) {
		//currently unused	
	}
	
	
	
	@Override
	public void componentResized(ComponentEvent ce) {
		//currently unused
	}
	
	
	
	@Override
	public void componentShown(ComponentEvent ce) {
		this.setContentDisplay(true);
	}
	
	
	
	/**
	 * Requires frame to exist, which only the application-mode constructor provides.
	 */
	public void setVisibility() {
		if (GpaCalculatorGui.isVisible) {
			this.frame.setVisible(true);
		} else {
			this.frame.setVisible(false);
		}
	}
	
	
	
	/**
	 * Called by the show and hide handlers to follow the component's own visibility.
	 */
	public void setContentDisplay(boolean state) {
		this.contentPane.setVisible(state);
	}
	
	
	
	/**
	 * Copies the entry fields into the course fields, adds the unit value to the calculator's unit
	 * total, and passes the course to the calculator method for the chosen scale, then refreshes
	 * the GPA, the WAM and the history. Callers have already validated the fields, so the parseInt
	 * calls here see integer text.
	 */
	private void calculateGrade() {
		
		this.display.append(Tools.returnNewline(1));
		
		this.setCourseName(this.courseName.getText());
		this.setUnitValue(Integer.parseInt(unitValue.getText()));
		this.setUnitWeight(Integer.parseInt(courseWeight.getText()));
		// The unit total is incremented before the three-year check, so the check compares the
		// total including this course against yearUnitTotal * 3; with 24 points a year the cap is
		// 72, so a total of 72 is still counted and 84 is not.
		this.grades.incrementUnitTotal(this.getUnitValue());
		
		if (this.usePercentageGrade) {
			this.setCourseGrade(courseGrade.getText());
			
			// With the limit on, only courses within three full time years are counted
			if (!(this.threeYearLimit) || (this.threeYearLimit && this.grades.getUnitTotal() <= (this.getYearUnitTotal() * GpaCalculatorGui.THREE_YEAR_FACTOR))) {
				this.grades.addSevenAcerPercentage(Integer.parseInt(this.getCourseGrade()), this.getUnitValue(), this.getUnitWeight());
			}
			
			// GPA and WAM are refreshed, and the course is listed, even when the limit left it out
			// of the calculation.
			this.gpaField.setText(grades.returnSevenScaleGPA() + " / 7.0");
			this.wamField.setText(grades.returnWAM() + " %");
			this.displayCourseInfo();
			
		} else {
			this.setCourseGrade(courseGrade.getText());
			
			if (this.useAustralianLetterScale) {
				
				if (this.useSevenScale) {
					
					if (!(this.threeYearLimit) || (this.threeYearLimit && this.grades.getUnitTotal() <= (this.getYearUnitTotal() * GpaCalculatorGui.THREE_YEAR_FACTOR))) {
						// Passes the grade field, which setCourseGrade has just filled from the
						// text box.
						this.grades.addSevenScaleGrade(grade, this.getUnitValue(), this.getUnitWeight());
					}
					
					this.gpaField.setText(grades.returnSevenScaleGPA() + " / 7.0");
					// A WAM figure is reported only in percentage mode.
					this.wamField.setText("N / A");
					this.displayCourseInfo();
					
				} else {
					
					if (!(this.threeYearLimit) || (this.threeYearLimit && this.grades.getUnitTotal() <= (this.getYearUnitTotal() * GpaCalculatorGui.THREE_YEAR_FACTOR))) {
						this.grades.addFourScaleGrade(grade, "australia", this.getUnitValue(), this.getUnitWeight());
					}
					
					this.gpaField.setText(grades.returnFourScaleGPA() + " / 4.0");
					this.wamField.setText("N / A");
					this.displayCourseInfo();
				}
				
			} else {
				
				// The American letter scale always uses the four-point calculation, whatever
				// useSevenScale holds.
				if (!(this.threeYearLimit) || (this.threeYearLimit && this.grades.getUnitTotal() <= (this.getYearUnitTotal() * GpaCalculatorGui.THREE_YEAR_FACTOR))) {
					this.grades.addFourScaleGrade(grade, "states", this.getUnitValue(), this.getUnitWeight());
				}
				
				this.gpaField.setText(grades.returnFourScaleGPA() + " / 4.0");
				this.wamField.setText("N / A");
				this.displayCourseInfo();
			}
		}
		
	}
	
	
	
	/**
	 * Appends a block for the last course: the name, then value, grade and weight lines, using the
	 * fields that calculateGrade set before the calculator was updated.
	 */
	private void displayCourseInfo() {
		
		this.display.append(Tools.returnSpace(4) + this.getCourseName() + Tools.returnNewline(2)); 	
		this.display.append("    Value       :  " + Tools.returnSpace(80) + Integer.toString(this.getUnitValue()) + Tools.returnNewline(1));
		this.display.append("    Grade      :  " + Tools.returnSpace(80) + this.getCourseGrade() + Tools.returnNewline(1));
		this.display.append("    Weight   ++  " + Tools.returnSpace(78) + Integer.toString(this.getUnitWeight()) + Tools.returnNewline(1));
		this.display.append(Tools.returnNewline(1));
		
	}
	
	
	
	/**
	 * The anonymous adapter handles only resizes, alongside this instance's own ComponentListener
	 * methods.
	 */
	private void includeResizeEvent() {
		
		this.addComponentListener(new ComponentAdapter() {

			
			@Override
			public void componentResized(ComponentEvent event) {
				
				appletDisplayHandler();
				
			}
			
			
			
		});
		
	}
	
	
	
	/**
	 * Hides the content while the applet is smaller than 580 by 500 in either direction, and shows
	 * it again once both sizes reach the minimum; for example, a width of 560 hides it even at
	 * full height.
	 */
	private void appletDisplayHandler() {
		
		if (this.getWidth() < GpaCalculatorGui.FRAME_SIZE_X || this.getHeight() < GpaCalculatorGui.FRAME_SIZE_Y) {
			
			this.contentPane.setVisible(false);
			
			if (!this.zoomWarningShown) {
				Message.showMessage("It appears that web pages in your browser are zoomed out. \n\n" +
						"In order to display the applet, your browser needs to be set \n" +
						"at its default zoom level of 100% or greater. \n\n" +
						"Sorry about that.", "Browser zoom setting", "warning");
				this.zoomWarningShown = true;
			}
			
		} else {
			this.contentPane.setVisible(true);
		}
		
	}
	
	
	
	/**
	 * Reuses the shared constraints and resets each field it relies on, since gridBagConstraints
	 * left gridwidth at 2 and gridy at 1; the footer goes in row 2 with width 1.
	 */
	private void addGradesFooter() {
		
		GpaCalculatorGui.this.constraints.insets = new Insets(10, 0, 0, 0);
		GpaCalculatorGui.this.constraints.ipadx = 0;
		GpaCalculatorGui.this.constraints.ipady = 0;
		GpaCalculatorGui.this.constraints.gridwidth = 1;
		GpaCalculatorGui.this.constraints.weightx = 0.0;
		GpaCalculatorGui.this.constraints.weighty = 0.0;
		GpaCalculatorGui.this.constraints.gridx = 0;
		GpaCalculatorGui.this.constraints.gridy = 2;
		this.contentPane.add(this.bottomPanel, GpaCalculatorGui.this.constraints);
		
	}
	
	
	
	/**
	 * Restores the placeholders set in initialiser, ready for the next course; unitsPerYear is not
	 * touched.
	 */
	private void addFieldPlaceholders() {
		
		this.courseName.setText("Course Name");
		this.unitValue.setText("Unit Value");
		this.courseGrade.setText("Course Grade");
		this.courseWeight.setText("Course Weight");
		
	}
	
	
	
	private void setCourseName(String courseName) {
		this.name = courseName;
	}
	
	
	
	private String getCourseName() {
		return this.name;
	}
	
	
	private void setUnitValue(int unitValue) {
		this.units = unitValue;
	}
	
	
	
	private int getUnitValue() {
		return this.units;
	}
	
	
	
	private void setUnitWeight(int unitWeight) {
		this.weight = unitWeight;
	}
	
	
	
	private int getUnitWeight() {
		return this.weight;
	}
	
	
	
	private void setCourseGrade(String courseGrade) {
		this.grade = courseGrade;
	}
	
	
	
	private String getCourseGrade() {
		return this.grade;
	}
	
	
	
	/**
	 * Called only with validated step-2 text; the value fixes the cap used by the three-year
	 * check.
	 */
	private void setYearUnitTotal(int year) {
		this.yearUnitTotal = year;
	}
	
	
	
	private int getYearUnitTotal() {
		return this.yearUnitTotal;
	}
	
	
	
	/**
	 * Sets the static flags before construction, because the constructor reads isApplication to
	 * decide whether to build the frame; applet lifecycle methods such as init are not called in
	 * this mode.
	 */
	public static void main(String[] args) {
		
		GpaCalculatorGui.isApplication = true;
		GpaCalculatorGui.isVisible = true;
		
		new GpaCalculatorGui();
		
	}
	
	
}
