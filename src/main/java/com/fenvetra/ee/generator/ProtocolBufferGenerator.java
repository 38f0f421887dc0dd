package com.fenvetra.ee.generator;

import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.util.io.FileUtil;

import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class ProtocolBufferGenerator {

    static final String PB_PACKAGE = "com.fenvetra.ee.dto.pb";

    private static final class ProtoFile  {

        private final File outputFile;

        private final CharArrayWriter messagesWriter;

        private final DtoProtocolBufferVisitor visitor;

        ProtoFile(File outputFile) {
            this.outputFile = outputFile;
            this.messagesWriter = new CharArrayWriter();
            this.visitor = new DtoProtocolBufferVisitor(new PrintWriter(messagesWriter));
        }

        public void visitClass(Class<?> clazz, GenProto genProto) {

            // emit the message header for this class
            visitor.visitClass(clazz, genProto);

            // only generate fields directly in this class
            // if replacement message attribute is nonempty, then fields will be omitted
            if (genProto.replacementMessage().length() == 0) {
                for (Field f : clazz.getDeclaredFields()) {
                    visitor.visitField(f);
                }
            }

            // close curly brace
            visitor.finishClass(clazz, genProto);
        }

        public void write() throws IOException {
            PrintWriter fileWriter = new PrintWriter(new FileWriter(this.outputFile));
            try {

                // write out package declaration
                fileWriter.println("package " + PB_PACKAGE + ";");

                // write out base imports
                fileWriter.println("import \"ProtocolBufferPayload.proto\";");
                String thisProto = outputFile.getName();
                // write out imports
                for (String protoToImport : visitor.getProtosToImport()) {
                    if (thisProto.equals(protoToImport)) {
                        // skip self-import
                        continue;
                    }
                    fileWriter.println("import \"" + protoToImport + "\";");
                }

                // write out more complete import map
                for (Map.Entry<String, Set<String>> entry : this.visitor.getImportMap().entrySet()) {
                    String importedProto = entry.getKey();
                    if (thisProto.equals(importedProto)) {
                        // skip self-import
                        continue;
                    }

                    fileWriter.println("//  " + importedProto);
                    for (String ref : entry.getValue()) {
                        fileWriter.println("//    " + ref);
                    }
                }

                messagesWriter.close();

                // write messages into output file
                fileWriter.write(this.messagesWriter.toCharArray());

                // copy in file to end if it exists
                String protopartName = this.outputFile.getName() + "part";

                String userDir = System.getProperty("user.dir");
                String protopartPath = userDir + "/src/main/proto/" + protopartName;
                File protopartFile = new File(protopartPath);
                if (protopartFile.exists()) {
                    // read in proto part
                    fileWriter.write("// End of generated messages\n\n" + readFile(protopartFile));
                }

            } finally {
                fileWriter.close();
            }
        }

        static String readFile(File file) throws IOException {

            FileInputStream fis = new FileInputStream(file);
            byte[] data = FileUtil.inputStreamToByteArray(fis);
            fis.close();

            return new String(data, "UTF-8");
        }

    }

    private static final class ProtoFiles {

        private final File destDir;
        private final HashMap<String, ProtoFile> map;

        public ProtoFiles(File destDir) {
            this.destDir = destDir;
            this.map = new HashMap<String, ProtoFile>();
        }

        public ProtoFile get(String baseName) {
            ProtoFile existing = map.get(baseName);
            if (existing != null) {
                return existing;
            }

            // create new one
            ProtoFile newFile = new ProtoFile(new File(destDir, baseName));
            map.put(baseName, newFile);
            return newFile;
        }

        public void write() throws IOException {
            if (!destDir.exists()) {
                destDir.mkdirs();
            }

            for (Map.Entry<String, ProtoFile> entry : this.map.entrySet()) {
                entry.getValue().write();
            }
        }
    }

    public static void main(String[] args) throws Exception {

        JarFile apiJar = new JarFile(args[0]);
        File destDir = new File(args[1]);

        ProtoFiles protoFiles = new ProtoFiles(destDir);


        Enumeration<JarEntry> entries = apiJar.entries();

        // make sure dest directory exists
        if (!destDir.exists()) {
            destDir.mkdirs();
        }

        while (entries.hasMoreElements()) {
            String qalifiedClassName = entries.nextElement().getName();

            if (!qalifiedClassName.endsWith(".class") || qalifiedClassName.contains("$")) {
                // skip non-class entries and inner classes
                continue;
            }

            qalifiedClassName = qalifiedClassName.replace('/', '.');
            qalifiedClassName = qalifiedClassName.substring(0, qalifiedClassName.lastIndexOf('.'));

            Class<?> clazz;
            try {
                clazz = Class.forName(qalifiedClassName);
            } catch (Throwable t) {
                System.out.println("Unable to read class " + qalifiedClassName + " due to " + t.getMessage());

                continue;
            }

            // skip if marked as not interesting
            IgnoreProtoGen ignore = clazz.getAnnotation(IgnoreProtoGen.class);
            if (ignore != null) {
                continue;
            }

            GenProto genProto = clazz.getAnnotation(GenProto.class);
            if (genProto == null) {
                // skip if not meant to be generated here
                continue;
            }

            // skip if enum
            if (Enum.class.isAssignableFrom(clazz)) {
                continue;
            }

            // DTO is annotated as meant to be generated

            if (clazz.isInterface()) {
                // interfaces are not generated
                continue;
            }

            // get target proto file name, default to DTOProtocolBuffers.proto
            String specifiedTargetProto = genProto.protoFile();
            String protoFileName = specifiedTargetProto.length() == 0 ? "DTOProtocolBuffers.proto"
                    : specifiedTargetProto;

            // find proto file if exists
            // if not, create new one
            ProtoFile protoFile = protoFiles.get(protoFileName);

            // generate messages to proto file
            protoFile.visitClass(clazz, genProto);
        }

        // finished generating, now write out proto files
        protoFiles.write();

    }
}
