package unnamed;

import org.supercsv.cellprocessor.constraint.NotNull;

/**
 * A cell that must not be empty: an empty cell fails the read.
 */
public class RequiredCellProcessor extends NotNull implements CellProcessor {
}
