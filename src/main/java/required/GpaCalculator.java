package required;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class GpaCalculator {

    // calculate the WAM according to the percentage given and accumulate the
    // grand total for the wam result and the unit times weight
    // parameters: percentage, units, weight.
    // returns nothing
    public void addSevenAcerPercentage (double percentage, double units, double weight) {
        // Totals keep growing across calls until resetVariables, so wam and sevenScaleGPA are
        // running weighted averages, e.g. 85% at 2 units and 62% at 1 unit, weight 1, give a WAM
        // of (170 + 62) / 3 = 77.33.
        sumOfUnitTimesWeight += (units * weight);
        wamTotal += (percentage * units * weight);

        // Rows are tried from the top and the first whose lower bound is reached wins, so 79.5
        // takes {79, 75}; a percentage above 100 or below 0 still adds weight, scoring zero.
        for (int i = 0; i < sevenAcerPercentage.length; i++) {
            if (percentage <= sevenAcerPercentage[0][0] && percentage >= sevenAcerPercentage[i][1]) {
                sevenScoreTotal += (weight * units) * sevenAcerScore[i];
                break;
            }
        }

        sevenScaleGPA = sevenScoreTotal / sumOfUnitTimesWeight;
        wam = wamTotal / sumOfUnitTimesWeight;
    }

    // calculate both the 4-A and 4-B scale according to the parameters, and accumulate the unit times weight
    // for both scales
    // parameters: grade, system, units, and weight
    // returns nothing
    public void addFourScaleGrade (String grade, String system, double units, double weight) {
        // This denominator is shared with addSevenScaleGrade and addSevenAcerPercentage, so every
        // add call counts toward each average.
        sumOfUnitTimesWeight += (units * weight);

        if (system.equals("states")) {
            for (int i = 0; i < fourScaleGrade.length; i++) {
                if (grade.equals(fourScaleGrade[i])) {
                    fourScoreTotal += (weight * units) * fourScaleBScore[i];
                    break;
                }
            }
        }

        // Australian letters are looked up in sevenScaleGrade and scored from fourScaleAScore by
        // the same index, e.g. "C" gives 2.0.
        if (system.equals("australia")) {
            for (int i = 0; i < sevenScaleGrade.length; i++) {
                if (grade.equals(sevenScaleGrade[i])) {
                    fourScoreTotal += (weight * units) * fourScaleAScore[i];
                    break;
                }
            }
        }

        fourScaleGPA = fourScoreTotal / sumOfUnitTimesWeight;
    }

    // calculate the 7 scale according to the parameters, and accumulate the unit times weight
    // parameters: grade, units, weight
    // returns nothing
    public void addSevenScaleGrade (String grade, double units, double weight) {
        sumOfUnitTimesWeight += (units * weight);

        // An unlisted or differently cased grade adds weight with no score; isValidLetterGrade
        // checks the same list first.
        for (int i = 0; i < sevenScaleGrade.length; i++) {
            if (grade.equals(sevenScaleGrade[i])) {
                sevenScoreTotal += (weight * units) * sevenScaleScore[i];
                break;
            }
        }

        sevenScaleGPA = sevenScoreTotal / sumOfUnitTimesWeight;
    }

    // reset all variables to zero for fresh calculation
    public void resetVariables () {
        // Every add method accumulates into these fields, so this must run before a new
        // calculation.
        sevenScoreTotal = 0.0;
        fourScoreTotal = 0.0;
        sumOfUnitTimesWeight = 0;
        sevenScaleGPA = 0.0;
        fourScaleGPA = 0.0;
        unitTotal = 0;
        wamTotal = 0.0;
        wam = 0.0;
    }

    public void incrementUnitTotal (int units) {
        unitTotal += units;
    }

    public int getUnitTotal() {
        return unitTotal;
    }

    public String returnFourScaleGPA () {
        DecimalFormat numberFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
        // "#.##" keeps at most two decimals with half-even rounding, e.g. 5.125 becomes "5.12";
        // Double.toString then gives whole values as "6.0".
        double gpa = Double.valueOf(numberFormat.format(fourScaleGPA));
        return Double.toString(gpa);
    }

    public String returnSevenScaleGPA () {
        DecimalFormat numberFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
        double gpa = Double.valueOf(numberFormat.format(sevenScaleGPA));
        return Double.toString(gpa);
    }

    public String returnWAM () {
        DecimalFormat numberFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
        double roundedWam = Double.valueOf(numberFormat.format(wam));
        return Double.toString(roundedWam);
    }

    // check for the validation for the letter grade
    // parameters: grade, system
    // returns boolean whether it is valid
    public boolean isValidLetterGrade (String grade, String system) {
        boolean valid = false;

        // Any system other than "states" or "australia" returns false.
        if (system.equals("states")) {
            for (String item : fourScaleGrade) {
                if (item.equals(grade)) {
                    valid = true;
                }
            }
        }

        if (system.equals("australia")) {
            for (String item : sevenScaleGrade) {
                if (item.equals(grade)) {
                    valid = true;
                }
            }
        }

        return valid;
    }


    // private members
    // --------------------------------------------------------------------

    private static final String[] sevenScaleGrade = {
            "HD", "D", "C", "P", "CP", "F"
    };

    /**
     * Each score array is read by the index of its grade array, so order and length must match.
     */
    private static final double[] sevenScaleScore = {
            7.0, 6.0, 5.0, 4.0, 3.0, 0.0
    };

    private static final double[] fourScaleAScore = {
            4.0, 3.0, 2.0, 1.0, 0.5, 0.0
    };

    private static final double[] sevenAcerScore = {
            7.0, 6.5, 6.0, 5.5, 5.0, 4.5, 4.0, 3.0, 0.0
    };

    private static final String[] fourScaleGrade = {
            "A+", "A", "A-", "B+", "B", "B-", "C+", "C", "C-", "D+", "D", "D-", "F"
    };

    private static final double[] fourScaleBScore = {
            4.0, 4.0, 3.67, 3.33, 3.0, 2.67, 2.33, 2.0, 1.67, 1.33, 1.0, 0.67, 0.0
    };

    /**
     * Rows are {upper, lower} bounds matching sevenAcerScore by index, e.g. 77 falls in {79, 75}
     * and scores 6.5.
     */
    private static final double[][] sevenAcerPercentage = {
            {100.0, 80.0}, {79.0, 75.0}, {74.0, 70.0}, {69.0, 65.0}, {64.0, 60.0},
            {59.0, 55.0}, {54.0, 50.0}, {49.0, 45.0}, {44.0, 0.0}
    };

    private double sevenScoreTotal;
    private double fourScoreTotal;
    private double sevenScaleGPA;
    private double fourScaleGPA;
    private double wam;
    private double wamTotal;
    private int unitTotal;
    private double sumOfUnitTimesWeight;
}
