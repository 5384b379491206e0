// Stand-in for the crash report's binary-image record: a loaded module's base address, size, name
// and optional uuid.
package reportmodel;

public final class ModuleRecord {
    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    public ModuleRecord(long baseAddress, long size, String name, String uuid, Object marker) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }
}
