// Stand-in for the M3U8 description of the app's obfuscated m3u8 download library (b.c.a.n.a_2 = M3U8):
// c() = the folder the segments are saved in, d() = the size of the downloaded files in bytes.
package b.c.a.n;

public class a_2 {
    private String dirFilePath;
    private long fileSize;

    public a_2() {
    }

    public a_2(String dirFilePath, long fileSize) {
        this.dirFilePath = dirFilePath;
        this.fileSize = fileSize;
    }

    /** getDirFilePath. */
    public String c() {
        return dirFilePath;
    }

    /** getFileSize. */
    public long d() {
        return fileSize;
    }

    public void setDirFilePath(String dirFilePath) {
        this.dirFilePath = dirFilePath;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
}
