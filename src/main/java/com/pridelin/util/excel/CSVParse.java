/*
 * Declares a reader of CSV input that returns values one at a time, by line, or all at once.
 */
package com.pridelin.util.excel;

import java.io.IOException;

public interface CSVParse {

    public String nextValue() throws IOException;

    public int lastLineNumber();

    public String[] getLine() throws IOException;

    public int getLastLineNumber();

    public String[][] getAllValues() throws IOException;
}
