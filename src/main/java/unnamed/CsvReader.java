package unnamed;

import org.supercsv.io.CsvListReader;
import org.supercsv.prefs.CsvPreference;

import java.io.IOException;
import java.io.Reader;
import java.util.List;

/**
 * Reads a CSV file row by row, each row as a list of cells.
 */
public class CsvReader extends CsvListReader {

    /** The number of the row just read, the header being row 1. */
    public int rowNumber;

    public CsvReader(Reader reader, CsvPreference preferences) {
        super(reader, preferences);
    }

    /** Reads the header row; with firstLineCheck, only as the file's first line. */
    public String[] readHeader(boolean firstLineCheck) throws IOException {
        return getHeader(firstLineCheck);
    }

    /** The next row, each cell through its column's processor; null at the end of the input. */
    @Override
    public List<Object> read(org.supercsv.cellprocessor.ift.CellProcessor... processors) throws IOException {
        List<Object> row = super.read(processors);
        rowNumber = getRowNumber();
        return row;
    }
}
