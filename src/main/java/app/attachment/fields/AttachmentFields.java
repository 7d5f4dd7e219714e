/*
 * Holds three Provider and eight Dependency references as public, mutable fields with no
 * constructor logic, so callers assign and read them directly.
 */
package app.attachment.fields;

import dependencies.Dependency;

import providers.Provider;

public final class AttachmentFields {
    public Provider firstProvider;
    public Provider secondProvider;
    public Provider thirdProvider;
    public Dependency firstDependency;
    public Dependency secondDependency;
    public Dependency thirdDependency;
    public Dependency fourthDependency;
    public Dependency fifthDependency;
    public Dependency sixthDependency;
    public Dependency seventhDependency;
    public Dependency eighthDependency;
}
