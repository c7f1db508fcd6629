package unnamed;

/**
 * Reads one CSV cell; an array of these, one per column, is handed to CsvReader.read.
 */
public interface CellProcessor extends org.supercsv.cellprocessor.ift.CellProcessor {
}
