package unnamed;

import org.supercsv.cellprocessor.Optional;

/**
 * A cell that may be empty: an empty cell reads as null.
 */
public class OptionalCellProcessor extends Optional implements CellProcessor {
}
