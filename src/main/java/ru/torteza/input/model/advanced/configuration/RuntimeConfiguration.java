/*
 * Holds process-wide runtime settings in one instance created when the class loads: a software
 * type, a home path string, a password and three file locations, each read and written through
 * plain accessors. Nothing is assigned at construction, so every getter returns null until its
 * setter has run, and readers such as SequenceManager rely on the home path being set first.
 */
package ru.torteza.input.model.advanced.configuration;

import java.io.File;

public class RuntimeConfiguration
{
    private SoftwareType softwareType;
    private String homePath;
    private String decryptPassword;
    private File dsPath;
    private File encodePath;
    private File binPath;
    /**
     * Built during class initialisation, so getInstance needs no locking and hands every caller
     * this same object.
     */
    private final static RuntimeConfiguration configuration = new RuntimeConfiguration();

    private RuntimeConfiguration()
    {
    }

    public static RuntimeConfiguration getInstance()
    {
        return configuration;
    }

    public SoftwareType getSoftwareType()
    {
        return softwareType;
    }

    public void setSoftwareType(SoftwareType softwareType)
    {
        this.softwareType = softwareType;
    }

    public String getHomePath()
    {
        return homePath;
    }

    public void setHomePath(String homePath)
    {
        this.homePath = homePath;
    }

    public File getDsPath()
    {
        return dsPath;
    }

    public void setDsPath(File dsPath)
    {
        this.dsPath = dsPath;
    }

    public File getEncodePath()
    {
        return encodePath;
    }

    public void setEncodePath(File encodePath)
    {
        this.encodePath = encodePath;
    }

    public File getBinPath()
    {
        return binPath;
    }

    public void setBinPath(File binPath)
    {
        this.binPath = binPath;
    }

    /**
     * Exposes the decryptPassword field under the name password.
     */
    public String getPassword() {
        return decryptPassword;
    }

    public void setPassword(String decryptPassword) {
        this.decryptPassword = decryptPassword;
    }

}
