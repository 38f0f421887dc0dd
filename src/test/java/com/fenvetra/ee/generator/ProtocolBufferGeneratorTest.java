/*
 * Packs the main compiled classes, plus the Sample class, into a temporary jar, runs
 * ProtocolBufferGenerator.main on that jar and an output directory, and reads the generated .proto
 * files. For every top-level class that the generator should emit, it checks the file header and a
 * message block named after the class. It also checks a few exact field lines, including the
 * double field that only Sample supplies.
 */
package com.fenvetra.ee.generator;

import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.events.AgentEventData;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static org.junit.Assert.assertTrue;

/**
 * The .proto generator run, as the README runs it, on a jar of the project's compiled classes.
 */
public class ProtocolBufferGeneratorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writesAMessageForEveryGenProtoClassOfTheJar() throws Exception {
        // The classes root is where the class AgentEventData was loaded from. Files.walk below
        // needs it to be a directory.
        Path classesRoot = Paths.get(AgentEventData.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<String> classNames = new ArrayList<String>();
        File jar = tmp.newFile("api.jar");
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
             Stream<Path> files = Files.walk(classesRoot)) {
            // The walk is collected to a list first, so the stream is read fully before entries
            // are written. Entry names are relative to the root and use "/" whatever the platform
            // separator is.
            for (Path p : files.filter(f -> f.toString().endsWith(".class")).collect(Collectors.toList())) {
                String entry = classesRoot.relativize(p).toString().replace(File.separatorChar, '/');
                out.putNextEntry(new JarEntry(entry));
                out.write(Files.readAllBytes(p));
                out.closeEntry();
                // Nested classes (names with "$") go into the jar but are not checked. A path such
                // as "a/b/C.class" becomes the class name "a.b.C".
                if (!entry.contains("$")) {
                    classNames.add(entry.substring(0, entry.length() - ".class".length()).replace('/', '.'));
                }
            }
            // Sample is copied in from wherever its class loader finds it, so the generator sees
            // it as well.
            String sample = Sample.class.getName().replace('.', '/') + ".class";
            out.putNextEntry(new JarEntry(sample));
            out.write(Files.readAllBytes(Paths.get(Sample.class.getClassLoader().getResource(sample).toURI())));
            out.closeEntry();
        }
        File destDir = new File(tmp.getRoot(), "proto");

        // The first argument is the jar and the second is the output directory.
        ProtocolBufferGenerator.main(new String[]{jar.getPath(), destDir.getPath()});

        int messages = 0;
        for (String className : classNames) {
            // Loading with initialize set to false reads the annotations without running any
            // static initializers.
            Class<?> clazz = Class.forName(className, false, getClass().getClassLoader());
            GenProto genProto = clazz.getAnnotation(GenProto.class);
            // Classes without @GenProto, enums, interfaces, classes marked @IgnoreProtoGen, and
            // classes that name a replacement message are not expected to get a message of their
            // own.
            if (genProto == null || clazz.isEnum() || clazz.isInterface() || clazz.getAnnotation(IgnoreProtoGen.class) != null
                    || genProto.replacementMessage().length() != 0) {
                continue;
            }
            // An empty protoFile means the class goes to the default DTOProtocolBuffers.proto.
            String protoFile = genProto.protoFile().length() == 0 ? "DTOProtocolBuffers.proto" : genProto.protoFile();
            String proto = new String(Files.readAllBytes(new File(destDir, protoFile).toPath()), StandardCharsets.UTF_8);
            // Every generated file must begin with the package line and then the import of
            // ProtocolBufferPayload.proto.
            assertTrue(protoFile, proto.startsWith("package com.fenvetra.ee.dto.pb;\nimport \"ProtocolBufferPayload.proto\";\n"));
            assertTrue(clazz.getName(), proto.contains("message " + clazz.getSimpleName() + "\n{\n"));
            messages++;
        }
        // This fails if no class qualified, so an empty class list cannot pass without checking
        // anything.
        assertTrue(messages > 0);

        String dtoProto = new String(Files.readAllBytes(new File(destDir, "DTOProtocolBuffers.proto").toPath()), StandardCharsets.UTF_8);
        // BTEventData's message holds only its parent as field 1, and a timestamp is written as
        // int64 at position 2.
        assertTrue(dtoProto.contains("message BTEventData\n{\n    optional AgentEventData parent = 1;\n}"));
        assertTrue(dtoProto.contains("    optional int64 timestamp = 2;\n"));
        String sampleProto = new String(Files.readAllBytes(new File(destDir, "Sample.proto").toPath()), StandardCharsets.UTF_8);
        // This checks that a double field is written as "double" with its position as the field
        // number.
        assertTrue(sampleProto, sampleProto.contains("    optional double ratio = 1;\n"));
    }
}

/** A message with a double field, which no message class of the project has. */
@GenProto(protoFile = "Sample.proto")
class Sample {
    /**
     * The value 1 becomes the field number, as in "ratio = 1".
     */
    @FieldPosition(1)
    private double ratio;
}
