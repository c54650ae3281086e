/*
 * Unit tests for GpaCalculator's scoring: percentage bands on the seven scale, the two letter
 * tables on the four scale, unknown grades, reset, fractional units and two-decimal rounding.
 * Results are compared as the strings the calculator returns.
 */
package required;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import org.junit.Test;

public class GpaCalculatorTest {

    /**
     * JUnit builds a new instance for each test, so each test method starts with its own
     * calculator.
     */
    private final GpaCalculator grades = new GpaCalculator();

    // score one percentage on a fresh total
    // parameters: percentage
    // returns the seven scale GPA
    private String percentageScore (double percentage) {
        // Reset first, since one test scores several values in turn on this same calculator.
        this.grades.resetVariables();
        this.grades.addSevenAcerPercentage(percentage, 1, 1);
        return this.grades.returnSevenScaleGPA();
    }

    // score one letter on the four scale on a fresh total
    // parameters: grade, system
    // returns the four scale GPA
    private String fourScore (String grade, String system) {
        this.grades.resetVariables();
        this.grades.addFourScaleGrade(grade, system, 1, 1);
        return this.grades.returnFourScaleGPA();
    }

    @Test
    public void percentageBandsAreInclusiveAtBothEdges () {
        assertEquals("7.0", this.percentageScore(100));
        assertEquals("7.0", this.percentageScore(80));
        assertEquals("6.5", this.percentageScore(79));
        // 79.5 falls between the 80 and 79 edges and is expected to take the lower band, 6.5.
        assertEquals("6.5", this.percentageScore(79.5));
        assertEquals("6.5", this.percentageScore(75));
        assertEquals("6.0", this.percentageScore(74));
        assertEquals("3.0", this.percentageScore(45));
        // 44 sits just below the 45 band and scores nothing.
        assertEquals("0.0", this.percentageScore(44));
        assertEquals("0.0", this.percentageScore(0));
    }

    @Test
    public void fourScaleTablesFollowTheirLetters () {
        assertEquals("2.0", this.fourScore("C", "australia"));
        assertEquals("0.5", this.fourScore("CP", "australia"));
        assertEquals("4.0", this.fourScore("A+", "states"));
        assertEquals("2.0", this.fourScore("C", "states"));
        assertEquals("0.67", this.fourScore("D-", "states"));
        assertTrue(this.grades.isValidLetterGrade("CP", "australia"));
        assertFalse(this.grades.isValidLetterGrade("CP", "states"));
        assertFalse(this.grades.isValidLetterGrade("C", "japan"));
    }

    @Test
    public void unknownGradeAddsWeightWithNoScore () {
        this.grades.addSevenScaleGrade("HD", 1, 1);
        // Lower-case hd is not a known grade: its unit counts but its score is 0, so (7 + 0) / 2 =
        // 3.5.
        this.grades.addSevenScaleGrade("hd", 1, 1);
        assertEquals("3.5", this.grades.returnSevenScaleGPA());
        // HD is not in the American table, so on its own it scores 0.0.
        assertEquals("0.0", this.fourScore("HD", "states"));
    }

    @Test
    public void resetStartsAFreshCalculation () {
        this.grades.addSevenAcerPercentage(50, 2, 1);
        // The unit total is kept apart from the graded sums, and reset must zero it too.
        this.grades.incrementUnitTotal(2);
        this.grades.resetVariables();
        assertEquals("0.0", this.grades.returnWAM());
        assertEquals(0, this.grades.getUnitTotal());
        this.grades.addSevenAcerPercentage(90, 1, 1);
        assertEquals("90.0", this.grades.returnWAM());
        assertEquals("7.0", this.grades.returnSevenScaleGPA());
    }

    @Test
    public void fractionalUnitsAndWeightsCountInFull () {
        // (7 * 1 + 5 * 1.5) / 2.5 = 5.8
        this.grades.addSevenScaleGrade("HD", 1, 1);
        this.grades.addSevenScaleGrade("C", 1.5, 1);
        assertEquals("5.8", this.grades.returnSevenScaleGPA());
    }

    @Test
    public void resultsKeepTwoDecimalsRoundingHalfEven () {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            // (7 * 3 + 5 * 4 + 0 * 1) / 8 = 5.125, with a point even where the locale uses a comma
            this.grades.addSevenScaleGrade("HD", 3, 1);
            this.grades.addSevenScaleGrade("C", 4, 1);
            this.grades.addSevenScaleGrade("F", 1, 1);
            // Half-even rounding takes 5.125 down to 5.12 where half-up would give 5.13.
            assertEquals("5.12", this.grades.returnSevenScaleGPA());
        } finally {
            Locale.setDefault(before);
        }
    }
}
