/*
 * Copies the input jar entry by entry to the output jar, dropping the SKIP entry and passing each
 * .class entry through relocate. relocate copies the class header, then walks the constant pool
 * one entry at a time. It rewrites only Utf8 entries, through replace, and copies every other
 * entry and the rest of the file byte for byte.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Copies a jar, rewriting every class file's constant pool so that the shaded package
 * "org/jetbrains/kotlin/com/intellij/" (kotlin-compiler-embeddable, which the published
 * kotlin-android-extensions jar is built for) becomes "com/intellij/" (kotlin-compiler, which
 * kotlin-maven-plugin runs). Entries named in SKIP are left out.
 * Run with the JDK's source launcher: java Relocate.java IN.jar OUT.jar
 */
public final class Relocate {
    /**
     * Utf8 constants are modified UTF-8, which matches ASCII for these characters, so plain byte
     * matching works. FROM is 34 bytes and TO is 13, so each match makes a string 21 bytes
     * shorter.
     */
    private static final byte[] FROM = "org/jetbrains/kotlin/com/intellij/".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] TO = "com/intellij/".getBytes(StandardCharsets.US_ASCII);
    private static final String SKIP = "META-INF/services/org.jetbrains.kotlin.compiler.plugin.ComponentRegistrar";

    public static void main(String[] args) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(Paths.get(args[0])));
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(Paths.get(args[1])))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.getName().equals(SKIP)) continue;
                // Reads only the data of the current entry, up to the start of the next one.
                byte[] data = in.readAllBytes();
                if (e.getName().endsWith(".class")) data = relocate(data);
                // A fresh entry carrying only the name is written, so the old size and CRC cannot
                // clash with the rewritten, shorter class bytes.
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(data);
                out.closeEntry();
            }
        }
    }

    static byte[] relocate(byte[] cls) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(cls));
        ByteArrayOutputStream buf = new ByteArrayOutputStream(cls.length + 256);
        DataOutputStream out = new DataOutputStream(buf);
        out.writeInt(in.readInt());       // magic
        out.writeInt(in.readInt());       // minor, major
        // constant_pool_count is one more than the number of slots, which are numbered from 1,
        // hence the loop from 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: { // Utf8
                    // The u2 length is a byte count. It is written again from the replaced array,
                    // since replace may shorten the string.
                    byte[] s = new byte[in.readUnsignedShort()];
                    in.readFully(s);
                    byte[] r = replace(s);
                    out.writeShort(r.length);
                    out.write(r);
                    break;
                }
                // Class, String, MethodType, Module and Package hold one 2-byte index.
                case 7: case 8: case 16: case 19: case 20: copy(in, out, 2); break;
                // MethodHandle holds a kind byte plus a 2-byte index.
                case 15: copy(in, out, 3); break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: copy(in, out, 4); break;
                // Long and Double hold 8 bytes and take two pool slots, so i is advanced past the
                // unusable second slot.
                case 5: case 6: copy(in, out, 8); i++; break;
                // The length of an unknown entry is unknown, so the walk cannot go on.
                default: throw new IOException("unknown constant pool tag " + tag);
            }
        }
        // Entry counts and indices are unchanged, so everything after the pool still points at the
        // right constants. available() of the byte-array stream is exactly the number of bytes
        // left.
        copy(in, out, in.available()); // the rest of the class file is unchanged
        return buf.toByteArray();
    }

    static void copy(InputStream in, DataOutputStream out, int n) throws IOException {
        byte[] b = new byte[n];
        new DataInputStream(in).readFully(b);
        out.write(b);
    }

    /**
     * Matches are found left to right and do not overlap; after a match the scan resumes past
     * FROM, so inserted TO bytes are never rescanned. For example,
     * "org/jetbrains/kotlin/com/intellij/psi/X" becomes "com/intellij/psi/X".
     */
    static byte[] replace(byte[] s) {
        ByteArrayOutputStream r = new ByteArrayOutputStream(s.length);
        for (int i = 0; i < s.length; ) {
            if (startsWith(s, i, FROM)) { r.write(TO, 0, TO.length); i += FROM.length; }
            else r.write(s[i++]);
        }
        return r.toByteArray();
    }

    static boolean startsWith(byte[] s, int at, byte[] p) {
        // Guards the end of the array, so a partial match near the end counts as no match.
        if (at + p.length > s.length) return false;
        for (int k = 0; k < p.length; k++) if (s[at + k] != p[k]) return false;
        return true;
    }
}
