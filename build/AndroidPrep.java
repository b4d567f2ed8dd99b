/*
 * Prepares the Android app for a plain Java build and JVM tests. main unpacks each AAR once and
 * copies its jars into the class folder of its scope. For main-scope AARs it also rewrites
 * resources so aapt v1 accepts them. It then runs aapt once over the app's resources and every
 * main-scope AAR's res folder, and reads the resulting R.txt into a map. Each library's R class is
 * written from that map, so library code sees the app's ids, and a properties file for the test
 * run is written last.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step (run by maven-antrun at generate-sources): unpacks the AARs that maven-dependency-plugin copied to
 * target/aars, puts their classes on the class path (target/classes, target/test-classes), makes the app's R and
 * each library's R with Debian's aapt, and writes the file through which Robolectric finds the app.
 * Arguments: project directory, framework-res.apk.
 */
public class AndroidPrep {
    /**
     * Package of the app's own R: writeLibraryR skips any AAR that declares it, and the test
     * config names it.
     */
    static final String APP_PACKAGE = "zenbedor.bjkyzh.combo";

    public static void main(String[] args) throws Exception {
        // args[0] is the project directory and args[1] is the framework resource APK, which aapt
        // gets with -I; both are required.
        Path base = Paths.get(args[0]).toAbsolutePath(), target = base.resolve("target");
        List<Path> resDirs = new ArrayList<>();
        List<Path> libs = new ArrayList<>();
        // Main-scope AARs feed both the class path and the resource merge; test-scope AARs only
        // add classes to test-classes.
        for (String scope : new String[]{"main", "test"}) {
            Path aars = target.resolve("aars").resolve(scope);
            if (!Files.isDirectory(aars)) continue;
            Path classes = target.resolve(scope.equals("main") ? "classes" : "test-classes");
            try (Stream<Path> s = Files.list(aars)) {
                // Sorting fixes the order of the -S arguments, so the merge comes out the same on
                // every run.
                for (Path aar : s.sorted().collect(Collectors.toList())) {
                    Path dir = target.resolve("aar").resolve(aar.getFileName().toString().replace(".aar", ""));
                    // The .done marker is written only after unpacking, copying and rewriting have
                    // all succeeded, so a failed run redoes the whole AAR and a finished one is
                    // skipped.
                    if (!Files.exists(dir.resolve(".done"))) {
                        unzip(Files.newInputStream(aar), dir, null);
                        // META-INF/ is skipped so that jar manifests and signature files are not
                        // merged into the class folder.
                        for (Path jar : jars(dir)) unzip(Files.newInputStream(jar), classes, "META-INF/");
                        if (scope.equals("main") && Files.isDirectory(dir.resolve("res"))) fixResources(dir.resolve("res"));
                        Files.createFile(dir.resolve(".done"));
                    }
                    if (scope.equals("main")) {
                        libs.add(dir);
                        if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
                    }
                }
            }
        }
        Path gen = target.resolve("generated-sources").resolve("r"), symbols = target.resolve("r-txt");
        Files.createDirectories(gen);
        Files.createDirectories(symbols);
        // -m places R.java in package folders under -J. --auto-add-overlay lets library -S folders
        // add resources the app lacks. aapt gives the first -S folder precedence, so the app's own
        // res wins over every library.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", args[1],
                "-S", base.resolve("src/main/res").toString()));
        for (Path res : resDirs) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A");
            cmd.add(base.resolve("src/main/assets").toString());
        }
        cmd.addAll(Arrays.asList("-J", gen.toString(), "--output-text-symbols", symbols.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        // inheritIO sends aapt's messages to the build log; a non-zero exit stops the build before
        // any R.txt is read.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> ids = new HashMap<>();
        // Each R.txt line holds type, class, name and value, and the 4-way split keeps a spaced
        // array value whole; e.g. "int string app_name 0x7f0b0001" maps "string app_name" to
        // "0x7f0b0001".
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] fields = line.split(" ", 4);
            ids.put(fields[1] + " " + fields[2], fields[3]);
        }
        // Library R classes need the complete map, so they are written only after aapt has
        // finished.
        for (Path lib : libs) writeLibraryR(lib, ids, gen);

        // The file sits on the test class path and gives the app manifest, the resources.ap_ that
        // -F produced, and the app package.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.write(config, Arrays.asList(
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml"),
                "android_resource_apk=" + target.resolve("resources.ap_"),
                "android_custom_package=" + APP_PACKAGE));
    }

    /**
     * Returns classes.jar and every .jar under libs/ of an unpacked AAR; the list is empty when
     * neither exists.
     */
    static List<Path> jars(Path dir) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                s.filter(j -> j.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        return jars;
    }

    /**
     * Copies each file entry into "to", replacing existing files. Entries under the "skip" prefix
     * (none when null) and every module-info.class are left out. Closing the ZipInputStream also
     * closes "in".
     */
    static void unzip(InputStream in, Path to, String skip) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory() || (skip != null && e.getName().startsWith(skip))
                        || e.getName().endsWith("module-info.class")) continue;
                Path out = to.resolve(e.getName()).normalize();
                Files.createDirectories(out.getParent());
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Rewrites the aapt2-only forms that aapt v1 rejects, and drops folders for API 30 and up. */
    static void fixResources(Path res) throws IOException {
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) {
            dirs = s.collect(Collectors.toList());
        }
        // Matches the first "-v" plus digits in a folder name: "values-v31" gives 31 and is
        // deleted, "values-v21" gives 21 and is kept, and "drawable" has no match.
        Pattern newApi = Pattern.compile("-v(\\d+)");
        for (Path dir : dirs) {
            Matcher m = newApi.matcher(dir.getFileName().toString());
            if (m.find() && Integer.parseInt(m.group(1)) >= 30) {
                deleteTree(dir);
                continue;
            }
            // Only values* and layout* folders are rewritten; other kept folders stay as they are.
            boolean values = dir.getFileName().toString().startsWith("values");
            boolean layout = dir.getFileName().toString().startsWith("layout");
            if (!values && !layout) continue;
            try (Stream<Path> s = Files.list(dir)) {
                for (Path file : s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
                    // In layouts every "@id/" becomes "@+id/", so aapt v1 creates the id instead
                    // of rejecting a reference to an undeclared one; files are written back only
                    // when the text changed.
                    String fixed = values ? fixValues(text) : text.replace("\"@id/", "\"@+id/");
                    if (!fixed.equals(text)) Files.write(file, fixed.getBytes(StandardCharsets.UTF_8));
                }
            }
        }
    }

    /**
     * Works in two passes. First, top-level <id name="x"/> tags become <item type="id" name="x"/>.
     * Then each declare-styleable body is rebuilt attr by attr.
     */
    static String fixValues(String text) {
        text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        Matcher styleable = Pattern.compile("(?s)<declare-styleable[^>]*>(.*?)</declare-styleable>").matcher(text);
        StringBuffer out = new StringBuffer();
        while (styleable.find()) {
            Set<String> seen = new HashSet<>();
            // Each <attr> is matched whole, whether self-closing or with children; group 1 holds
            // its name.
            Matcher attr = Pattern.compile("(?s)<attr\\b[^>]*?\\bname=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)").matcher(styleable.group());
            StringBuffer body = new StringBuffer();
            while (attr.find()) {
                String name = attr.group(1), replacement;
                // A name already seen in this styleable is dropped, and seen starts empty for each
                // styleable. A first "android:" attr is cut to a bare reference, e.g. <attr
                // name="android:textColor" format="color"/> becomes <attr
                // name="android:textColor"/>. Any other first attr is kept unchanged.
                if (!seen.add(name)) replacement = "";
                else if (name.startsWith("android:")) replacement = "<attr name=\"" + name + "\"/>";
                else replacement = attr.group();
                // quoteReplacement stops "$" and "\" in the XML from being read as group
                // references.
                attr.appendReplacement(body, Matcher.quoteReplacement(replacement));
            }
            attr.appendTail(body);
            styleable.appendReplacement(out, Matcher.quoteReplacement(body.toString()));
        }
        styleable.appendTail(out);
        return out.toString();
    }

    /** A library's R class: the names from its R.txt, with the values aapt gave the app. */
    static void writeLibraryR(Path lib, Map<String, String> ids, Path gen) throws IOException {
        Path rTxt = lib.resolve("R.txt"), manifest = lib.resolve("AndroidManifest.xml");
        // An AAR without an R.txt or a manifest gets no R class.
        if (!Files.exists(rTxt) || !Files.exists(manifest)) return;
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8));
        // When the manifest has no package attribute, or names the app's own package, no class is
        // written; aapt already wrote the app's R into gen.
        if (!m.find() || m.group(1).equals(APP_PACKAGE)) return;
        String pkg = m.group(1);
        Map<String, StringBuilder> classes = new TreeMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] fields = line.split(" ", 4);
            if (fields.length < 4) continue;
            String value = ids.get(fields[1] + " " + fields[2]);
            // Names that are absent from the app's R.txt are left out of the library class.
            if (value == null) continue;
            // Entries are grouped by resource class, and the TreeMap writes the nested classes in
            // name order. Each field keeps its declared type, so int[] styleables stay arrays.
            classes.computeIfAbsent(fields[1], k -> new StringBuilder()).append("        public static ").append(fields[0])
                    .append(' ').append(fields[2]).append(" = ").append(value).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> e : classes.entrySet()) {
            src.append("    public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("    }\n");
        }
        src.append("}\n");
        // The file goes under its package folder, e.g. a.b becomes gen/a/b/R.java, replacing any
        // earlier one.
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.write(out, src.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void deleteTree(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order visits children before their parents, so each folder is already
            // empty when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
