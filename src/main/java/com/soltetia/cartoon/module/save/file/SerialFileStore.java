/*
 * Stores Serializable objects with Java object serialization, either as raw stream bytes or as
 * Base64 text, in the app's private files directory, at absolute paths, or at content URIs.
 * Readers check that the file exists, deserialize it, and return null on any failure. They delete
 * the file when the stored class no longer matches. Writers return true on success and false on
 * any exception. Base64 files must be read back with readBase64Object, and raw files with the
 * other readers.
 */
package com.soltetia.cartoon.module.save.file;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

/**
 * 使用序列化方式存储文件
 */
class SerialFileStore {
    
    /**
     * Chunk size for copying a Base64 file into memory; a 10,000-byte file takes reads of 4096,
     * 4096 and 1808 bytes before read returns -1.
     */
    private static final int BUFFER_SIZE = 4096;
    
    /** 删除文件 */
    public static void deleteFile(String filename) {
        // Resolves the name in the app's private files directory, the same place openFileInput and
        // openFileOutput use, so it pairs with readInternalObject and writeInternalObject.
        File file = ManhuarenApplication.getInstance().getFileStreamPath(filename);
        // The delete result is ignored, and a missing file is a no-op.
        if (file.exists())
            file.delete();
    }
    
    /** 判断文件是否存在 */
    private static boolean existsInAppStorage(String filename) {
        // Lets readInternalObject return null for a missing file without opening a stream.
        return ManhuarenApplication.getInstance().getFileStreamPath(filename).exists();
    }
    
    /** 判断文件是否存在 根据绝对路径 */
    public static boolean fileExists(String path) {
        File file = new File(path);
        // Same result as file.exists(), so a directory at the path also counts as existing.
        if (!file.exists()) {
            return false;
        } else {
            return true;
        }
    }
    
    /** 从内部存储读取序列文件 */
    public static Serializable readInternalObject(String filename) {
        // A missing file and an unreadable file both give null, so callers cannot tell them apart.
        if (!existsInAppStorage(filename))
            return null;
        
        ObjectInputStream input = null;
        FileInputStream fileInput = null;
        try {
            fileInput = ManhuarenApplication.getInstance().openFileInput(filename);
            input = new ObjectInputStream(fileInput);
            Serializable ser = (Serializable) input.readObject();
            return ser;
        } catch (FileNotFoundException e) {
        } catch (Exception e) {
            e.printStackTrace();
            // InvalidClassException means the stored class no longer matches the current one, for
            // example through a serialVersionUID mismatch. The file is deleted so later reads do
            // not hit the same error, and the caller gets null.
            if (e instanceof InvalidClassException) {
                ManhuarenApplication.getInstance().getFileStreamPath(filename).delete();
            }
        } finally {
            // Each close has its own try, so a failure on one, including a stream that was never
            // opened and is still null, does not skip the other.
            try {
                input.close();
            } catch (Exception ignored) {
            }
            try {
                fileInput.close();
            } catch (Exception ignored) {
            }
        }
        // Reached after any caught exception, including a FileNotFoundException that is dropped
        // silently when the file disappears between the exists check and the open.
        return null;
    }
    /** 根据绝对路径读取序列文件 */
    public static Serializable readObjectFromFile(String path) {
        
        // Same flow as readInternalObject, but for an absolute path; an incompatible class
        // likewise deletes the file.
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        
        ObjectInputStream input = null;
        FileInputStream fileInput = null;
        try {
            fileInput = new FileInputStream(file);
            input = new ObjectInputStream(fileInput);
            Serializable ser = (Serializable) input.readObject();
            return ser;
        } catch (FileNotFoundException e) {
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof InvalidClassException) {
                file.delete();
            }
        } finally {
            try {
                input.close();
            } catch (Exception ignored) {
            }
            try {
                fileInput.close();
            } catch (Exception ignored) {
            }
        }
        return null;
    }
    /** 读取base64格式的内容到Object */
    public static Serializable readBase64Object(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        
        ObjectInputStream input = null;
        FileInputStream fileInput = null;
        try {
            fileInput = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[BUFFER_SIZE];
            int n = 0;
            // Copies the whole file into memory, because Base64 must be decoded before
            // deserialization can start.
            while ((n = fileInput.read(buffer, 0, BUFFER_SIZE)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decodes with the DEFAULT flag, which matches the flag used by the Base64 writers
            // below.
            ByteArrayInputStream bais = new ByteArrayInputStream(Base64.decode(out.toByteArray(), Base64.DEFAULT));
            input = new ObjectInputStream(bais);
            
            Serializable ser = (Serializable) input.readObject();
            bais.close();
            input.close();
            return ser;
        } catch (FileNotFoundException e) {
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof InvalidClassException) {
                file.delete();
            }
        } finally {
            try {
                input.close();
            } catch (Exception ignored) {
            }
            try {
                fileInput.close();
            } catch (Exception ignored) {
            }
        }
        return null;
    }
    
    /** 保存Object到内部存储 */
    public static boolean writeInternalObject(Serializable ser, String filename) {
        ObjectOutputStream output = null;
        FileOutputStream fileOutput = null;
        try {
            // MODE_PRIVATE creates the file or truncates an existing one, so the new object
            // replaces the old content.
            fileOutput = ManhuarenApplication.getInstance().openFileOutput(filename, Context.MODE_PRIVATE);
            output = new ObjectOutputStream(fileOutput);
            
            output.writeObject(ser);
            // Flushes so the bytes buffered by ObjectOutputStream reach the file before the
            // streams are closed.
            output.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                output.close();
            } catch (Exception ignored) {
            }
            try {
                fileOutput.close();
            } catch (Exception ignored) {
            }
        }
        return true;
    }
    
    /** 保存Object到外部存储 */
    public static boolean writeObjectToUri(Serializable ser, Uri uri) {
        ObjectOutputStream output = null;
        OutputStream out = null;
        try {
            // The content resolver opens whichever provider backs the URI. The readers in this
            // class take paths, not URIs.
            out = ManhuarenApplication.getInstance().getContentResolver().openOutputStream(uri);
            output = new ObjectOutputStream(out);
            
            output.writeObject(ser);
            output.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                output.close();
            } catch (Exception ignored) {
            }
            try {
                out.close();
            } catch (Exception ignored) {
            }
        }
        return true;
    }
    
    /** 保存Object到指定路径，成功返回true，失败返回false */
    public static boolean writeObjectToFile(Serializable ser, String file) {
        // The path must contain a separator. For "/data/x/save.dat" the parent "/data/x" is
        // created first; with no separator, substring(0, -1) throws before the try, and the
        // exception leaves the method.
        FileUtils.ensureDirectory(file.substring(0, file.lastIndexOf(File.separator)));
        ObjectOutputStream output = null;
        FileOutputStream fileOutput = null;
        try {
            // Truncates any existing file, so a failure during writeObject can leave a partial
            // file behind.
            fileOutput = new FileOutputStream(new File(file));
            output = new ObjectOutputStream(fileOutput);
            output.writeObject(ser);
            output.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                output.close();
            } catch (Exception ignored) {
            }
            try {
                fileOutput.close();
            } catch (Exception ignored) {
            }
        }
        return true;
    }
    /** 保存Object到外部存储为base64编码 */
    public static boolean writeBase64ObjectToUri(Serializable ser, Uri uri) {
        // A null URI returns false before anything is serialized.
        if (uri == null) {
            return false;
        }
        ObjectOutputStream output = null;
        OutputStream out = null;
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream();
            // Serializes into memory first, so if the object graph cannot be serialized, the URI
            // is never opened.
            output = new ObjectOutputStream(bos);
            output.writeObject(ser);
            output.flush();
            
            out = ManhuarenApplication.getInstance().getContentResolver().openOutputStream(uri);
            // Writes the whole encoded buffer in one call.
            out.write(Base64.encode(bos.toByteArray(), Base64.DEFAULT));
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                output.close();
            } catch (Exception ignored) {
            }
            try {
                out.close();
            } catch (Exception ignored) {
            }
        }
        return true;
    }
    
    /** 保存Object到指定路径为base64编码 */
    public static boolean writeBase64ObjectToFile(Serializable ser, String file) {
        // Same path rule as writeObjectToFile: the part before the last separator is created as a
        // directory.
        FileUtils.ensureDirectory(file.substring(0, file.lastIndexOf(File.separator)));
        ObjectOutputStream output = null;
        FileOutputStream fileOutput = null;
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream();
            output = new ObjectOutputStream(bos);
            output.writeObject(ser);
            output.flush();
            
            // Opened only after serialization succeeded, so a failed serialization leaves any
            // existing file untouched.
            fileOutput = new FileOutputStream(new File(file));
            fileOutput.write(Base64.encode(bos.toByteArray(), Base64.DEFAULT));
            fileOutput.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                output.close();
            } catch (Exception ignored) {
            }
            try {
                fileOutput.close();
            } catch (Exception ignored) {
            }
            try {
                bos.close();
            } catch (Exception ignored) {
            }
        }
        return true;
    }
    
}
