package com.pridelin.util.dbutils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * This class provide only Connection to database.
 */
public class DataModule {

    private static DataModule myDM;

    private String dbDriver = "oracle.jdbc.driver.OracleDriver";

    private String dbUrl = "jdbc:oracle:thin:@db-host.example:1521:orcl";

    private String dbUsr = "mms";

    private String dbPas = "YOUR_DB_PASSWORD";

    private String dbCharset = "UTF8";

    /**
     * Driver loading failures are printed and swallowed, so construction always succeeds; a
     * missing driver shows up later as an SQLException from getConnection.
     */
    public DataModule() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        loadDriver();
    }

    /**
     * Lazy creation without synchronization: two threads calling this at once can each build an
     * instance, and the last assignment wins.
     */
    public static DataModule getDataModule() {
        if (myDM == null) {
            myDM = new DataModule();
        }
        return myDM;
    }

    /**
     * ClassNotFoundException is ignored so that a driver registered some other way still works;
     * otherwise DriverManager reports no suitable driver.
     */
    private void loadDriver() {
        try {
            Class.forName(dbDriver);
        } catch (java.lang.ClassNotFoundException e) {
        }
    }

    /**
     * Opens a new connection with the configured URL, user and password. The caller owns it and
     * must close it, for example through closeConnection.
     */
    public Connection getConnection() throws Exception {
        Connection conn = null;
        loadDriver();
        try {
            conn = java.sql.DriverManager.getConnection(dbUrl, dbUsr, dbPas);
        } catch (SQLException e) {
            throw e;
        }
        return conn;
    }

    public Connection getConnection(String url, String user, String pass)
            throws Exception {
        Connection conn = null;
        loadDriver();
        try {
            conn = java.sql.DriverManager.getConnection(url, user, pass);
        } catch (SQLException e) {
            throw e;
        }
        return conn;
    }

    /**
     * level is passed as is to setTransactionIsolation and should be one of the
     * Connection.TRANSACTION_* constants. If either setter throws, the connection that was just
     * opened is closed before the exception is passed on.
     */
    public Connection getConnection(boolean autocommit, int level)
            throws Exception {
        Connection conn = null;
        loadDriver();
        try {
            conn = java.sql.DriverManager.getConnection(dbUrl, dbUsr, dbPas);
            conn.setAutoCommit(autocommit);
            conn.setTransactionIsolation(level);
        } catch (SQLException e) {
            if (conn != null) {
                conn.close();
            }
            throw e;
        }
        return conn;
    }

    public Connection getConnection(String url, String user, String pass,
            boolean autocommit, int level) throws Exception {
        Connection conn = null;
        loadDriver();
        try {
            conn = java.sql.DriverManager.getConnection(url, user, pass);
            conn.setAutoCommit(autocommit);
            conn.setTransactionIsolation(level);
        } catch (SQLException e) {
            if (conn != null) {
                conn.close();
            }
            throw e;
        }
        return conn;
    }

    /**
     * Throws NullPointerException when conn is null.
     */
    public void closeConnection(Connection conn) throws Exception {
        try {
            conn.close();
        } catch (SQLException e) {
            throw e;
        }
    }

    /**
     * Returns the myDM.
     * 
     * @return DataModule
     */
    public static DataModule getMyDM() {
        return myDM;
    }

    /**
     * Sets the myDM.
     * 
     * @param myDM
     *            The myDM to set
     */
    public static void setMyDM(DataModule myDM) {
        DataModule.myDM = myDM;
    }

    /**
     * Returns the dbCharset.
     * 
     * @return String
     */
    public String getDbCharset() {
        return dbCharset;
    }

    /**
     * Sets the dbCharset.
     * 
     * @param dbCharset
     *            The dbCharset to set
     */
    public void setDbCharset(String dbCharset) {
        this.dbCharset = dbCharset;
    }

    /**
     * Returns the dbDriver.
     * 
     * @return String
     */
    public String getDbDriver() {
        return dbDriver;
    }

    /**
     * Sets the dbDriver.
     * 
     * @param dbDriver
     *            The dbDriver to set
     */
    public void setDbDriver(String dbDriver) {
        this.dbDriver = dbDriver;
    }

    /**
     * Returns the dbPas.
     * 
     * @return String
     */
    public String getDbPas() {
        return dbPas;
    }

    /**
     * Sets the dbPas.
     * 
     * @param dbPas
     *            The dbPas to set
     */
    public void setDbPas(String dbPas) {
        this.dbPas = dbPas;
    }

    /**
     * Returns the dbUrl.
     * 
     * @return String
     */
    public String getDbUrl() {
        return dbUrl;
    }

    /**
     * Sets the dbUrl.
     * 
     * @param dbUrl
     *            The dbUrl to set
     */
    public void setDbUrl(String dbUrl) {
        this.dbUrl = dbUrl;
    }

    /**
     * Returns the dbUsr.
     * 
     * @return String
     */
    public String getDbUsr() {
        return dbUsr;
    }

    /**
     * Sets the dbUsr.
     * 
     * @param dbUsr
     *            The dbUsr to set
     */
    public void setDbUsr(String dbUsr) {
        this.dbUsr = dbUsr;
    }

}
