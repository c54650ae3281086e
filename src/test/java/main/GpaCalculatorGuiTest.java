/*
 * Drives the desktop window through its setup steps and course entries, checking which components
 * are in the frame and what the result fields hold. Every read and change goes through onEdt, so
 * Swing state is touched only on the event thread. Private components are reached by field name
 * through reflection. The setup helpers click Next in the order the window expects: letter grading
 * takes four clicks and percentage grading two.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Drives the desktop window as main builds it, through its own fields and buttons.
 */
public class GpaCalculatorGuiTest {


	private GpaCalculatorGui gui;
	
	
	
	@Before
	public void start() throws Exception {
		// The static flag is shared with GpaCalculatorAppletTest, which sets it false, so each
		// test sets it again before building the window.
		GpaCalculatorGui.isApplication = true;
		GpaCalculatorGui.isVisible = false;
		this.gui = this.onEdt(() -> new GpaCalculatorGui());
		// Next shows the frame; it takes no focus, so no focus event empties a field being typed in
		this.gui.frame.setFocusableWindowState(false);
	}
	
	
	
	@After
	public void close() throws Exception {
		this.onEdt(() -> { this.gui.frame.dispose(); return null; });
	}
	
	
	
	// takes a step to run on the event thread; returns what it returns
	private <T> T onEdt(Callable<T> step) throws Exception {
		// Lambdas cannot assign local variables, so one-slot arrays carry the step's result or
		// exception back out of the event thread.
		Object[] result = new Object[1];
		Exception[] failure = new Exception[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				result[0] = step.call();
			} catch (Exception e) {
				// The step's checked exception is caught inside the Runnable and rethrown below on
				// the test thread, so a failing step fails the test with its own exception.
				failure[0] = e;
			}
		});
		if (failure[0] != null) {
			throw failure[0];
		}
		@SuppressWarnings("unchecked")
		T value = (T) result[0];
		return value;
	}
	
	
	
	// takes the name of a private component field; returns that component
	private Component part(String name) throws Exception {
		Field field = GpaCalculatorGui.class.getDeclaredField(name);
		field.setAccessible(true);
		return (Component) field.get(this.gui);
	}
	
	
	
	// takes a button's field name; clicks it
	private void click(String button) throws Exception {
		this.onEdt(() -> { ((AbstractButton) this.part(button)).doClick(); return null; });
	}
	
	
	
	// takes a text field's name and the text to put in it
	private void type(String field, String text) throws Exception {
		this.onEdt(() -> { ((JTextComponent) this.part(field)).setText(text); return null; });
	}
	
	
	
	// takes a text field's name; returns its text
	private String text(String field) throws Exception {
		return this.onEdt(() -> ((JTextComponent) this.part(field)).getText());
	}
	
	
	
	// takes a component's field name; returns whether it is in the window now
	private boolean shown(String name) throws Exception {
		// A step's panel is taken out of the frame when the next step shows, so a component counts
		// as shown only while it is still under the frame.
		return this.onEdt(() -> SwingUtilities.isDescendingFrom(this.part(name), this.gui.frame));
	}
	
	
	
	// takes the credit points, the letter scale button and the number scale button; runs the setup
	private void letterSetup(String points, String letters, String numbers) throws Exception {
		// The clicks are: leave the first step with the percentage box unticked, enter points,
		// pick the letter scale, pick the number scale.
		this.click("nextButton");
		this.type("unitsPerYear", points);
		this.click("nextButton");
		this.click(letters);
		this.click("nextButton");
		this.click(numbers);
		this.click("nextButton");
	}
	
	
	
	// takes the credit points; runs the percentage setup
	private void percentageSetup(String points) throws Exception {
		// Ticking percentage grading skips both scale steps, so the second Next already leads to
		// course entry.
		this.click("yesPercentageCheck");
		this.click("nextButton");
		this.type("unitsPerYear", points);
		this.click("nextButton");
	}
	
	
	
	// takes one course's four entries; types them and clicks Add
	private void add(String name, String units, String grade, String weight) throws Exception {
		this.type("courseName", name);
		this.type("unitValue", units);
		this.type("courseGrade", grade);
		this.type("courseWeight", weight);
		this.click("addButton");
	}
	
	
	
	// takes a text field's name; gives it the keyboard focus and waits until it has it
	private void focus(String field) throws Exception {
		JTextField target = (JTextField) this.part(field);
		// Focus may take a while to arrive; up to 100 tries 50 ms apart, each making the frame
		// focusable again since start turned that off.
		for (int i = 0; i < 100 && !this.onEdt(() -> target.hasFocus()); i++) {
			this.onEdt(() -> {
				this.gui.frame.setFocusableWindowState(true);
				this.gui.frame.toFront();
				target.requestFocus();
				return null;
			});
			Thread.sleep(50);
		}
	}
	
	
	
	@Test
	public void startShowsTheFirstStep() throws Exception {
		assertEquals("GPA Program", this.gui.frame.getTitle());
		assertEquals(580, this.gui.frame.getWidth());
		assertEquals(500, this.gui.frame.getHeight());
		assertTrue(this.shown("firstPrompt") && this.shown("yesPercentageCheck") && this.shown("nextButton"));
	}
	
	
	
	@Test
	public void letterSetupWalksFourSteps() throws Exception {
		this.click("nextButton");
		assertTrue(this.shown("secondPrompt") && this.shown("unitsPerYear"));
		// A non-integer point count must keep the window on the same step.
		this.type("unitsPerYear", "abc");
		this.click("nextButton");
		assertTrue(this.shown("secondPrompt"));
		assertFalse(this.shown("thirdPrompt"));
		this.type("unitsPerYear", "48");
		this.click("nextButton");
		assertTrue(this.shown("thirdPrompt") && this.shown("australianLetterScale") && this.shown("americanLetterScale"));
		this.click("americanLetterScale");
		this.click("nextButton");
		assertTrue(this.shown("fourthPrompt") && this.shown("fourScale") && this.shown("sevenScale"));
		// Choosing American letters is expected to leave only the four scale available.
		assertFalse(this.part("sevenScale").isEnabled());
		this.click("nextButton");
		for (String name : new String[] {"courseName", "unitValue", "courseGrade", "courseWeight", "addButton",
				"threeYearCheck", "display", "gpaField", "wamField", "clearButton"}) {
			assertTrue(name, this.shown(name));
		}
		assertFalse(this.shown("nextButton"));
	}
	
	
	
	@Test
	public void percentageSetupGoesStraightToCourses() throws Exception {
		this.percentageSetup("48");
		assertTrue(this.shown("courseInfoPanel") && this.shown("gpaField"));
		assertFalse(this.shown("nextButton"));
	}
	
	
	
	@Test
	public void percentageGradesGiveGpaAndWam() throws Exception {
		this.percentageSetup("48");
		// Expected GPA 6.33 is (7 × 2 + 5 × 1) / 3 with 85 scoring 7 and 62 scoring 5; the WAM
		// 77.33 is (85 × 2 + 62 × 1) / 3 = 232 / 3.
		this.add("Maths", "2", "85", "1");
		this.add("Physics", "1", "62", "1");
		assertEquals("6.33 / 7.0", this.text("gpaField"));
		assertEquals("77.33 %", this.text("wamField"));
		String display = this.text("display");
		assertTrue(display, display.contains("Maths") && display.contains("Physics") && display.contains(" 85\n"));
	}
	
	
	
	@Test
	public void australianLettersOnSevenScale() throws Exception {
		this.letterSetup("48", "australianLetterScale", "sevenScale");
		this.add("Algebra", "2", "HD", "1");
		this.add("History", "1", "C", "1");
		// HD is 7 and C is 5, so (7 × 2 + 5 × 1) / 3 gives 6.33; letter grading has no WAM.
		assertEquals("6.33 / 7.0", this.text("gpaField"));
		assertEquals("N / A", this.text("wamField"));
	}
	
	
	
	@Test
	public void australianLettersOnFourScale() throws Exception {
		this.letterSetup("48", "australianLetterScale", "fourScale");
		this.add("Algebra", "2", "HD", "1");
		this.add("History", "1", "C", "1");
		// On the four scale the same rows give (4 × 2 + 2 × 1) / 3 = 3.33.
		assertEquals("3.33 / 4.0", this.text("gpaField"));
	}
	
	
	
	@Test
	public void americanLettersOnFourScale() throws Exception {
		this.letterSetup("48", "americanLetterScale", "fourScale");
		this.add("Algebra", "2", "A", "1");
		this.add("Foreign", "1", "HD", "1");
		this.add("History", "1", "B-", "1");
		// 3.56 is what (4 × 2 + 2.67 × 1) / 3 gives, so the HD row, not an American letter, is
		// expected to add no units and no score.
		assertEquals("3.56 / 4.0", this.text("gpaField"));
	}
	
	
	
	@Test
	public void threeYearLimitLeavesOlderCoursesOut() throws Exception {
		this.letterSetup("48", "australianLetterScale", "sevenScale");
		this.click("threeYearCheck");
		this.add("Third", "48", "HD", "1");
		this.add("Second", "48", "HD", "1");
		this.add("First", "48", "HD", "1");
		this.add("Oldest", "48", "F", "1");
		// With 48 points a year, three years is 144 points; the fourth course, added once 144 were
		// recorded, must leave the GPA at 7.0 while still appearing in the display.
		assertEquals("7.0 / 7.0", this.text("gpaField"));
		assertTrue(this.text("display").contains("Oldest"));
	}
	
	
	
	@Test
	public void rejectedEntriesRecordNothing() throws Exception {
		this.percentageSetup("48");
		// A bad unit or weight leaves the typed text in place; an out-of-range grade instead puts
		// the name and grade placeholders back, and none of the three records a course.
		this.add("Maths", "x", "85", "1");
		assertEquals("x", this.text("unitValue"));
		this.add("Maths", "2", "85", "y");
		assertEquals("y", this.text("courseWeight"));
		this.add("Maths", "2", "101", "1");
		assertEquals("Course Name", this.text("courseName"));
		assertEquals("Course Grade", this.text("courseGrade"));
		assertEquals("", this.text("display"));
		assertEquals("GPA", this.text("gpaField"));
	}
	
	
	
	@Test
	public void clearStartsAFreshTotal() throws Exception {
		this.letterSetup("48", "australianLetterScale", "sevenScale");
		this.add("Algebra", "2", "HD", "1");
		this.click("clearButton");
		assertEquals("", this.text("display"));
		assertEquals("GPA", this.text("gpaField"));
		assertEquals("WAM", this.text("wamField"));
		this.add("History", "1", "C", "1");
		// Only the C row counts after clearing, so the GPA is 5 × 1 / 1, and the course entry
		// panel stays in place.
		assertEquals("5.0 / 7.0", this.text("gpaField"));
		assertTrue(this.shown("courseInfoPanel"));
	}
	
	
	
	@Test
	public void focusEmptiesAFieldAndLeavingRestoresPlaceholders() throws Exception {
		this.percentageSetup("48");
		this.focus("courseName");
		assertEquals("", this.text("courseName"));
		// Emptied while another field has focus, the weight field must still get its placeholder
		// back when focus moves on.
		this.type("courseWeight", "");
		this.focus("unitValue");
		assertEquals("Course Name", this.text("courseName"));
		assertEquals("Course Weight", this.text("courseWeight"));
		assertEquals("", this.text("unitValue"));
	}
	
	
}
