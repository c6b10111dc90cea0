// Build helper run by exec-maven-plugin as a single-file Java program (JDK 11+, no dependencies):
//
//   java build-support/AndroidBuild.java explode   <target>
//   java build-support/AndroidBuild.java resources <basedir> <target> <framework-res.apk> <android-all.jar> <app.package> [module,packages]
//
// explode:   empties <target>/classes and <target>/test-classes; the AARs copied by maven-dependency-plugin to <target>/aars/{main,test} are unzipped to
//            <target>/aars/exploded/<name>; their classes.jar and libs/*.jar are extracted into
//            <target>/classes (main) or <target>/test-classes (test-only AARs), so kotlinc, javac and
//            surefire see them.  META-INF/*.kotlin_module files are renamed per AAR (equal names would
//            overwrite each other and hide top-level Kotlin functions); META-INF/services are merged.
// resources: copies each main AAR's res/ to <target>/aars/res/<name>, rewriting what Debian's aapt (v1,
//            API 29) cannot read: <id name=".."/> tags, <macro> resources, duplicate <attr> entries in a
//            <declare-styleable>.  Builds <target>/aapt/framework-ext.apk: a package-id-0x01 resource
//            table with every public framework resource of android-all (API 35) that the API 29
//            framework-res.apk lacks (android:lStar, @android:color/system_*, ...), at the same IDs, so
//            aapt gets "-I framework-res.apk -I framework-ext.apk".  Runs aapt once: app R.java,
//            R.txt, <target>/resources.ap_.  Then writes an R.java for every AAR package from the AAR's
//            R.txt, with the final IDs taken from the app's R.txt.  Each module R package that the sources
//            name (the comma list) gets a copy of the app's R with the same IDs.
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidBuild {
    /**
     * The first argument selects the mode. In resources mode, the seventh argument is optional,
     * and moduleRs runs only after resources has returned, because it copies the app R.java that
     * resources has just written under generated-sources/r.
     */
    public static void main(String[] a) throws Exception {
        switch (a[0]) {
            case "explode": explode(Path.of(a[1])); break;
            case "resources":
                resources(Path.of(a[1]), Path.of(a[2]), Path.of(a[3]), Path.of(a[4]), a[5]);
                if (a.length > 6) moduleRs(Path.of(a[2]), a[5], a[6].split(","));
                break;
            default: throw new IllegalArgumentException(a[0]);
        }
    }

    // ------------------------------------------------------------------ explode
    static List<Path> aars(Path dir) throws IOException {
        // A missing directory gives an empty list instead of an error, so a build with no main or
        // no test AARs still runs. Sorting by path fixes the extraction order. When two AARs hold
        // the same class path, the one later in name order wins, because every copy uses
        // REPLACE_EXISTING.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    /**
     * Drops the last four characters, the ".aar" that aars() filtered on, so "core-1.0.aar"
     * becomes "core-1.0". This base name is used for the exploded directory, the kotlin_module
     * prefix and main-aars.txt.
     */
    static String base(Path aar) { String n = aar.getFileName().toString(); return n.substring(0, n.length() - 4); }

    static void explode(Path t) throws IOException {
        Path a = t.resolve("aars"), x = a.resolve("exploded");
        // The exploded tree is rebuilt from scratch, so an AAR removed from the dependency list
        // leaves no directory for the resources step to pick up.
        deleteTree(x);
        Files.createDirectories(x);
        // start from empty class dirs: stale app classes from a previous build (e.g. Hilt's
        // processedrootsentinel/aggregated-deps classes) must not be seen by kapt/javac/Hilt again
        deleteTree(t.resolve("classes"));
        deleteTree(t.resolve("test-classes"));
        List<Path> main = aars(a.resolve("main"));
        Set<String> mainNames = main.stream().map(AndroidBuild::base).collect(Collectors.toSet());
        // An AAR present in both main and test is matched by base name and extracted only once,
        // into classes.
        List<Path> testOnly = aars(a.resolve("test")).stream().filter(p -> !mainNames.contains(base(p))).collect(Collectors.toList());
        extractAll(main, x, t.resolve("classes"), a.resolve("written-main.txt"));
        extractAll(testOnly, x, t.resolve("test-classes"), a.resolve("written-test.txt"));
        // main-aars.txt hands the main AAR names to the resources step, which reads it to find
        // each exploded directory, so explode must run before resources.
        Files.write(a.resolve("main-aars.txt"), main.stream().map(AndroidBuild::base).collect(Collectors.toList()));
        System.out.println("AndroidBuild explode: " + main.size() + " main AARs -> target/classes, " + testOnly.size() + " test-only AARs -> target/test-classes");
    }

    static void extractAll(List<Path> aars, Path x, Path dest, Path writtenList) throws IOException {
        List<String> written = new ArrayList<>();
        // A TreeMap keeps the service files in name order. A newline is appended after each
        // contribution, so the last line of one jar's file never runs into the first line of the
        // next.
        Map<String, StringBuilder> services = new TreeMap<>();
        for (Path aar : aars) {
            String name = base(aar);
            Path d = x.resolve(name);
            unzip(aar, d);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(d.resolve("classes.jar"))) jars.add(d.resolve("classes.jar"));
            if (Files.isDirectory(d.resolve("libs"))) try (Stream<Path> s = Files.list(d.resolve("libs"))) {
                s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
            }
            for (Path jar : jars) try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
                for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                    String n = e.getName();
                    // Directory entries are skipped because parent directories are created on
                    // demand below. module-info.class is dropped so that no jar's module
                    // descriptor lands in the shared class directory.
                    if (e.isDirectory() || n.endsWith("module-info.class")) continue;
                    Path out;
                    // From META-INF, only *.kotlin_module files and service files are kept.
                    // Manifests, signatures and every other META-INF entry are dropped.
                    if (n.startsWith("META-INF/")) {
                        // The AAR base name becomes a prefix to the file name. For example,
                        // META-INF/foo.kotlin_module from AAR "bar-1.0" is written as
                        // META-INF/bar-1.0__foo.kotlin_module.
                        if (n.endsWith(".kotlin_module")) out = dest.resolve("META-INF/" + name + "__" + n.substring(n.lastIndexOf('/') + 1));
                        else if (n.startsWith("META-INF/services/") && n.length() > 18) {
                            // "META-INF/services/" is 18 characters long, so the length check
                            // requires a file name after the prefix. readAllBytes on a
                            // ZipInputStream reads only the current entry.
                            services.computeIfAbsent(n, k -> new StringBuilder()).append(new String(z.readAllBytes(), StandardCharsets.UTF_8)).append('\n');
                            continue;
                        } else continue;
                    } else out = dest.resolve(n);
                    Files.createDirectories(out.getParent());
                    // Copying from the ZipInputStream reads only the current entry.
                    // REPLACE_EXISTING lets a later jar, or a later AAR, overwrite a class of the
                    // same name.
                    Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
                    written.add(out.toString());
                }
            }
        }
        // Runs after every jar has been read, so each merged service file is written once, with
        // all contributions in AAR and jar order.
        for (Map.Entry<String, StringBuilder> s : services.entrySet()) {
            Path out = dest.resolve(s.getKey());
            Files.createDirectories(out.getParent());
            Files.writeString(out, s.getValue());
            written.add(out.toString());
        }
        Files.write(writtenList, written);   // for information only
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                // The entry path is normalized and checked against dir, so an entry such as "../x"
                // that would resolve outside dir is skipped instead of written.
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order of the walk lists children before their parents, so each directory is
            // already empty when it is deleted. A path that does not exist is a no-op.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }

    // ------------------------------------------------------------------ resources
    static void resources(Path b, Path t, Path fwRes, Path androidAll, String appPackage) throws Exception {
        Path a = t.resolve("aars"), x = a.resolve("exploded"), resOut = a.resolve("res"), aaptDir = t.resolve("aapt");
        Path gen = t.resolve("generated-sources/r");
        // Wiping resOut and gen drops the sanitized res and the R classes of AARs removed since
        // the last run. aaptDir is not wiped, because it caches framework-ext.apk.
        deleteTree(resOut); deleteTree(gen);
        Files.createDirectories(resOut); Files.createDirectories(gen); Files.createDirectories(aaptDir);
        // Built or reused before the aapt command, which links against it through the second -I.
        Path ext = frameworkExt(aaptDir, fwRes, androidAll);

        // The app's own res directory is the first -S, followed by one -S per main AAR that has
        // resources, in main-aars.txt order.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", b.resolve("src/main/AndroidManifest.xml").toString(), "-S", b.resolve("src/main/res").toString()));
        // LinkedHashMap keeps the AAR order. The merge function keeps the first R.txt when two
        // AARs declare the same package.
        Map<String, Path> libRtxt = new LinkedHashMap<>();   // package -> R.txt
        for (String n : Files.readAllLines(a.resolve("main-aars.txt"))) {
            Path d = x.resolve(n);
            Path res = d.resolve("res");
            // An AAR whose res directory is missing or empty adds no -S.
            boolean hasRes = Files.isDirectory(res) && Files.list(res).findAny().isPresent();
            if (hasRes) {
                Path s = resOut.resolve(n);
                sanitize(res, s);
                cmd.add("-S"); cmd.add(s.toString());
            }
            Path rtxt = d.resolve("R.txt");
            // A library R needs a non-empty R.txt and a manifest, and the package is the first
            // package="..." match. An AAR with the app's own package is skipped, since its R.java
            // would land on the path of the app R that aapt writes into gen.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0 && Files.exists(d.resolve("AndroidManifest.xml"))) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(d.resolve("AndroidManifest.xml")));
                if (m.find() && !m.group(1).equals(appPackage)) libRtxt.merge(m.group(1), rtxt, (p, q) -> p);
            }
        }
        if (Files.isDirectory(b.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(b.resolve("src/main/assets").toString()); }
        // -J writes the app R.java under gen, and --output-text-symbols writes aaptDir/R.txt,
        // which is read right after this command.
        cmd.addAll(List.of("-I", fwRes.toString(), "-I", ext.toString(), "-J", gen.toString(),
                "--output-text-symbols", aaptDir.toString(), "-F", t.resolve("resources.ap_").toString()));
        // run() throws on a non-zero exit, so no library R is written after a failed link.
        run(cmd, "aapt package");

        // library R classes (AAR R.txt symbols, final IDs from the app's R.txt)
        Map<String, String> ids = new HashMap<>();              // "type name" -> full R.txt line
        // R.txt lines look like "int string app_name 0x7f0b0001". A limit of 4 keeps an int[]
        // value such as "{ 0x7f010000, 0x7f010001 }" whole in p[3]. The map key is "string
        // app_name".
        for (String l : Files.readAllLines(aaptDir.resolve("R.txt"))) {
            String[] p = l.split(" ", 4);
            if (p.length == 4) ids.put(p[1] + " " + p[2], l);
        }
        // Counts AAR symbols that the merged table does not have. They are left out of the library
        // R instead of failing the build.
        int missing = 0;
        for (Map.Entry<String, Path> e : libRtxt.entrySet()) {
            // A TreeMap writes the nested R classes in type-name order.
            Map<String, List<String>> byType = new TreeMap<>();
            for (String l : Files.readAllLines(e.getValue())) {
                // Only the type and name of an AAR line are used. The AAR's own value is replaced
                // by the app line, so "int attr foo 0x7f040001" in an AAR takes whatever ID the
                // app R.txt gives "attr foo".
                String[] p = l.split(" ", 4);
                if (p.length < 3) continue;
                String full = ids.get(p[1] + " " + p[2]);
                if (full == null) { missing++; continue; }
                String[] f = full.split(" ", 4);
                // A styleable array becomes an int[] field, and its index entries stay plain int
                // fields.
                String field = f[0].equals("int[]")
                        ? "public static final int[] " + f[2] + " = " + f[3].replace("{", "{").trim() + ";"
                        : "public static final int " + f[2] + " = " + f[3] + ";";
                byType.computeIfAbsent(f[1], k -> new ArrayList<>()).add(field);
            }
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\n/** Generated by AndroidBuild.java from the AAR's R.txt */\npublic final class R {\n");
            for (Map.Entry<String, List<String>> ty : byType.entrySet()) {
                sb.append("  public static final class ").append(ty.getKey()).append(" {\n");
                for (String f : ty.getValue()) sb.append("    ").append(f).append('\n');
                sb.append("  }\n");
            }
            sb.append("}\n");
            // The package name becomes the directory path, for example a.b.c becomes
            // gen/a/b/c/R.java.
            Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb);
        }
        System.out.println("AndroidBuild resources: app R + " + libRtxt.size() + " library R classes"
                + (missing > 0 ? " (" + missing + " library symbols not in the merged table, e.g. <macro>s: skipped)" : ""));
    }

    /**
     * Each listed package gets the app R.java text, changed only in its package declaration, so
     * its IDs match the app's exactly. Pattern.quote makes the dots in appPackage literal, and
     * replaceFirst rewrites only the declaration. Blank entries from the comma list are skipped.
     */
    static void moduleRs(Path t, String appPackage, String[] packages) throws IOException {
        Path gen = t.resolve("generated-sources/r");
        String r = Files.readString(gen.resolve(appPackage.replace('.', '/')).resolve("R.java"));
        for (String pk : packages) {
            pk = pk.trim();
            if (pk.isEmpty()) continue;
            Path out = gen.resolve(pk.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, r.replaceFirst("package " + Pattern.quote(appPackage) + ";", "package " + pk + ";"));
        }
        System.out.println("AndroidBuild resources: " + packages.length + " module R classes");
    }

    static void run(List<String> cmd, String what) throws Exception {
        // stderr is merged into stdout and read to the end before waitFor, so the child cannot
        // stall on a full output pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        // aapt prints harmless lines for ids that only framework-ext.apk knows ("ResourceType W ... entry count
        // inconsistent", "warning: Package not found for resource #0101xxxx"): count them instead of printing
        List<String> lines = Arrays.asList(out.split("\n"));
        long noise = lines.stream().filter(l -> l.contains("ResourceType W") || l.contains("Package not found for resource #01")).count();
        String shown = lines.stream().filter(l -> !l.contains("ResourceType W") && !l.contains("Package not found for resource #01"))
                .collect(Collectors.joining("\n"));
        if (!shown.isBlank()) System.out.println(shown);
        if (noise > 0) System.out.println("(" + noise + " aapt warnings about API 30+ framework ids from framework-ext.apk suppressed)");
        // The exception message carries the full command line, so the failing invocation can be
        // rerun by hand.
        if (rc != 0) throw new RuntimeException(what + " failed (exit " + rc + "): " + String.join(" ", cmd));
    }

    // -------- res sanitizing for aapt v1
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    /**
     * DOTALL lets a macro body span lines, and the lazy .*? stops at the first </macro>. Group 1
     * is the name and group 2 is the body.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    /**
     * Groups 1 to 3 are the opening tag, the body and the closing tag, so the body can be
     * rewritten and wrapped again unchanged.
     */
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    /**
     * The pattern takes the leading whitespace along, so a removed duplicate leaves no blank line.
     * It matches both self-closing attrs and attrs with enum or flag children.
     */
    static final Pattern ATTR_REF = Pattern.compile("\\s*<attr\\b[^>]*?\\bname=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);
    // <attr format=".." name="android:x"/>: aapt v1 reads this as a re-definition of the framework attr
    static final Pattern FW_ATTR_FORMAT_1 = Pattern.compile("(<attr\\b[^>]*?)\\s+format=\"[^\"]*\"([^>]*?\\bname=\"android:)");
    /**
     * Handles format written after the android: name. FW_ATTR_FORMAT_1 handles it written before
     * the name, so running both removes it in either order.
     */
    static final Pattern FW_ATTR_FORMAT_2 = Pattern.compile("(<attr\\b[^>]*?\\bname=\"android:[^\"]+\"[^>]*?)\\s+format=\"[^\"]*\"");
    // aapt2 accepts forward references "@id/x" to ids declared with "@+id/x" in another file; aapt v1 does not
    static final Pattern ID_REF = Pattern.compile("\"@id/");
    // <dimen>30%</dimen>: aapt v1 says "Fraction types not allowed"; the <item format="fraction"> form is accepted
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");

    static void sanitize(Path res, Path out) throws IOException {
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        // pass 1: collect macros
        for (Path f : files) {
            // Directories starting with "values" include qualified ones such as values-night or
            // values-v21.
            if (!f.getParent().getFileName().toString().startsWith("values") || !f.toString().endsWith(".xml")) continue;
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            Path o = out.resolve(res.relativize(f).toString());
            Files.createDirectories(o.getParent());
            // Non-XML files, such as images, are copied byte for byte.
            if (!f.toString().endsWith(".xml")) { Files.copy(f, o); continue; }
            String s = Files.readString(f);
            String orig = s;
            if (f.getParent().getFileName().toString().startsWith("values")) {
                s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
                // Macro definitions are removed after pass 1 has recorded their bodies. References
                // are inlined further down.
                s = MACRO.matcher(s).replaceAll("");
                // For example, <attr format="color" name="android:textColor"/> becomes <attr
                // name="android:textColor"/>, a reference to the framework attr.
                s = FW_ATTR_FORMAT_1.matcher(s).replaceAll("$1$2");
                s = FW_ATTR_FORMAT_2.matcher(s).replaceAll("$1");
                s = dedupeStyleables(s);
                // For example, <dimen name="w">30%</dimen> becomes <item type="dimen"
                // format="fraction" name="w">30%</item>, and "%p" values work the same way.
                s = FRACTION_DIMEN.matcher(s).replaceAll("<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            } else {
                // Outside values files, every "@id/ becomes "@+id/, so each reference also
                // declares the id.
                s = ID_REF.matcher(s).replaceAll("\"@+id/");
            }
            if (!macros.isEmpty() && s.contains("@macro/")) {
                // At most five rounds, so a macro whose body names another macro is still inlined.
                // Any reference left after five rounds stays as written.
                for (int i = 0; i < 5 && s.contains("@macro/"); i++)
                    for (Map.Entry<String, String> e : macros.entrySet()) s = s.replace("@macro/" + e.getKey(), e.getValue());
            }
            // A file the rules left unchanged is copied as is, not rewritten from the decoded
            // string.
            if (s.equals(orig)) Files.copy(f, o); else Files.writeString(o, s);
        }
    }

    /**
     * Within each declare-styleable, only the first <attr> of a given name is kept, and later ones
     * are removed with their bodies. For example, attrs a, b, a become a, b. The seen set is reset
     * per styleable, so the same attr in two styleables survives in both.
     */
    static String dedupeStyleables(String s) {
        Matcher m = STYLEABLE.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            Matcher am = ATTR_REF.matcher(m.group(2));
            StringBuilder body = new StringBuilder();
            while (am.find()) am.appendReplacement(body, Matcher.quoteReplacement(seen.add(am.group(1)) ? am.group() : ""));
            am.appendTail(body);
            // quoteReplacement keeps any $ or \ in the XML from being read as group references.
            m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    // -------- framework extension table: API 35 public resources missing from the API 29 framework-res.apk
    static Path frameworkExt(Path dir, Path fwRes, Path androidAll) throws Exception {
        // framework-ext.apk is cached and keyed by the two input paths in the stamp file. When
        // both files exist and the key matches, it is returned without running aapt.
        Path apk = dir.resolve("framework-ext.apk");
        Path stamp = dir.resolve("framework-ext.stamp");
        String key = fwRes + "|" + androidAll;
        if (Files.exists(apk) && Files.exists(stamp) && Files.readString(stamp).equals(key)) return apk;

        Set<String> have = new HashSet<>();
        // Lists every resource in framework-res.apk. Dots in names are turned into underscores to
        // match R field names, so style "Theme.Material" is recorded as "style/Theme_Material".
        Process p = new ProcessBuilder("aapt", "dump", "resources", fwRes.toString()).redirectErrorStream(true).start();
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/([^:]+):");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String l; (l = r.readLine()) != null; ) {
                Matcher m = spec.matcher(l);
                if (m.find()) have.add(m.group(1) + "/" + m.group(2).replace('.', '_'));
            }
        }
        p.waitFor();
        // An empty set means the dump failed or its format did not match. Going on would re-add
        // every framework resource at its existing ID.
        if (have.isEmpty()) throw new IllegalStateException("could not list " + fwRes);

        StringBuilder decl = new StringBuilder(), pub = new StringBuilder();
        int added = 0;
        // A null parent loader makes android.R classes resolve only from android-all, not from the
        // running JVM's classpath.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (String type : List.of("attr", "color", "dimen", "string", "integer", "bool", "style", "drawable", "id")) {
                Class<?> c;
                // A type with no R class in android-all is skipped.
                try { c = Class.forName("android.R$" + type, false, cl); } catch (ClassNotFoundException e) { continue; }
                // API 33+ "staged" resources live in other type blocks (e.g. attrs at 0x01b7xxxx): aapt v1
                // cannot mix type codes, so keep only the ids in the type's main block
                Map<Integer, Integer> typeCodes = new HashMap<>();
                // Byte 2 of an ID is its type code. For 0x01010000, (id >> 16) & 0xff is 0x01. The
                // most common code among a type's fields counts as its main block. If there are no
                // int fields, mainCode is -1 and nothing of that type is added.
                for (java.lang.reflect.Field f : c.getDeclaredFields())
                    if (f.getType() == int.class) typeCodes.merge((f.getInt(null) >> 16) & 0xff, 1, Integer::sum);
                int mainCode = typeCodes.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(-1);
                for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                    // int[] fields, the styleable arrays, and non-static fields are skipped.
                    if (f.getType() != int.class || !java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
                    String name = f.getName();
                    // Resources that framework-res.apk already has are left out, so the two -I
                    // tables never define the same name.
                    if (have.contains(type + "/" + name)) continue;
                    int id = f.getInt(null);
                    // For example, with 900 attr IDs in type block 0x01 and 30 in block 0xb7, only
                    // the 900 are considered.
                    if (((id >> 16) & 0xff) != mainCode) continue;
                    // R field names for styles use underscores, while resource names use dots, so
                    // "Theme_Foo" is declared as "Theme.Foo".
                    String rn = type.equals("style") ? name.replace('_', '.') : name;
                    switch (type) {
                        // Values are placeholders, since only names and IDs are linked against.
                        // The wide format list lets an app give the attr any of those kinds of
                        // value.
                        case "attr": decl.append("<attr name=\"").append(rn).append("\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n"); break;
                        case "color": decl.append("<color name=\"").append(rn).append("\">#00000000</color>\n"); break;
                        case "dimen": decl.append("<dimen name=\"").append(rn).append("\">0dp</dimen>\n"); break;
                        case "string": decl.append("<string name=\"").append(rn).append("\">x</string>\n"); break;
                        case "integer": decl.append("<integer name=\"").append(rn).append("\">0</integer>\n"); break;
                        case "bool": decl.append("<bool name=\"").append(rn).append("\">false</bool>\n"); break;
                        case "style": decl.append("<style name=\"").append(rn).append("\"/>\n"); break;
                        case "drawable": decl.append("<drawable name=\"").append(rn).append("\">#00000000</drawable>\n"); break;
                        case "id": decl.append("<item type=\"id\" name=\"").append(rn).append("\"/>\n"); break;
                    }
                    // Each <public> pins the resource to the ID it has in android-all, so code
                    // compiled against android-all and the app's resources agree.
                    pub.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, rn, id));
                    added++;
                }
            }
        }
        Path src = dir.resolve("framework-ext-src");
        deleteTree(src);
        Files.createDirectories(src.resolve("res/values"));
        // The manifest declares package "android", and with -x the table is built with the
        // framework package id.
        Files.writeString(src.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(src.resolve("res/values/ext.xml"), "<resources>\n" + decl + pub + "</resources>\n");
        run(List.of("aapt", "package", "-f", "-x", "-M", src.resolve("AndroidManifest.xml").toString(),
                "-S", src.resolve("res").toString(), "-F", apk.toString()), "aapt framework-ext");
        // The stamp is written only after run() succeeds, so a failed build is redone on the next
        // call.
        Files.writeString(stamp, key);
        System.out.println("AndroidBuild: framework-ext.apk with " + added + " API 30+ framework resources");
        return apk;
    }
}
