package com.sybase.central.viewer;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Reads the name of the class a .class file defines.
 */
final class JavaClassFileReader {

    private static final int MAGIC = 0xCAFEBABE;

    /**
     * @return the fully qualified class name with dots, for example "a.b.MyPlugin"
     * @throws IOException when the file cannot be read or is no class file
     */
    static String retrieveClassNameFromFile(String classFilePath)
        throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(
            new FileInputStream(classFilePath)));

        try {
            if (in.readInt() != MAGIC) {
                throw new IOException(classFilePath + " is not a class file");
            }
            in.readUnsignedShort(); // minor version
            in.readUnsignedShort(); // major version

            // Constant pool entries are numbered from 1; long and double entries take two numbers.
            int count = in.readUnsignedShort();
            String[] utf8 = new String[count];
            int[] classNameIndex = new int[count];

            for (int i = 1; i < count; i++) {
                int tag = in.readUnsignedByte();

                switch (tag) {
                case 1: // Utf8
                    utf8[i] = in.readUTF();
                    break;
                case 7: // Class
                    classNameIndex[i] = in.readUnsignedShort();
                    break;
                case 8: // String
                case 16: // MethodType
                case 19: // Module
                case 20: // Package
                    in.skipBytes(2);
                    break;
                case 15: // MethodHandle
                    in.skipBytes(3);
                    break;
                case 3: // Integer
                case 4: // Float
                case 9: // Fieldref
                case 10: // Methodref
                case 11: // InterfaceMethodref
                case 12: // NameAndType
                case 17: // Dynamic
                case 18: // InvokeDynamic
                    in.skipBytes(4);
                    break;
                case 5: // Long
                case 6: // Double
                    in.skipBytes(8);
                    i++;
                    break;
                default:
                    throw new IOException(classFilePath
                        + ": unknown constant pool tag " + tag);
                }
            }

            in.readUnsignedShort(); // access flags
            int thisClass = in.readUnsignedShort();
            String name = utf8[classNameIndex[thisClass]];

            if (name == null) {
                throw new IOException(classFilePath + ": no class name");
            }
            return name.replace('/', '.');
        } finally {
            in.close();
        }
    }
}
