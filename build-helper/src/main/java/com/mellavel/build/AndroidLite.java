/*
 * Lets an Android app build with plain Maven. The lifecycle hook hands each marked project to its
 * own Run, which owns all state for that project. request and visit take turns through a queue,
 * narrowing each group:artifact to one version and one scope and noting which parents need jetify,
 * until no key changes. jars then turns every picked key into files in a cache under the user's
 * home, unpacking AARs and collecting their res folders and manifest packages along the way. aapt
 * and testConfig read those collections, so they only run after the last jars call.
 */
package com.mellavel.build;

import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import org.apache.maven.AbstractMavenLifecycleParticipant;
import org.apache.maven.MavenExecutionException;
import org.apache.maven.artifact.versioning.ComparableVersion;
import org.apache.maven.execution.MavenSession;
import org.apache.maven.model.Dependency;
import org.apache.maven.model.Exclusion;
import org.apache.maven.model.Resource;
import org.apache.maven.project.MavenProject;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;
import org.eclipse.aether.RepositorySystem;
import org.eclipse.aether.RepositorySystemSession;
import org.eclipse.aether.artifact.Artifact;
import org.eclipse.aether.artifact.DefaultArtifact;
import org.eclipse.aether.repository.RemoteRepository;
import org.eclipse.aether.resolution.ArtifactDescriptorRequest;
import org.eclipse.aether.resolution.ArtifactDescriptorResult;
import org.eclipse.aether.resolution.ArtifactRequest;
import org.eclipse.aether.resolution.VersionRangeRequest;
import org.eclipse.aether.version.Version;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Runs before dependency resolution for every project that sets the property {@code android.package}.
 * It walks the dependency graph itself (managed versions first, else the highest requested one), takes each
 * artifact as jar or AAR, unpacks AARs once, jetifies artifacts built on the old support libraries, and
 * replaces the project's dependencies by a flat list of system-scoped jars. Then it runs aapt on the app's
 * and the AARs' resources, writes R for the app and every library package, and Robolectric's test config.
 */
@Named("android-lite")
@Singleton
public class AndroidLite extends AbstractMavenLifecycleParticipant {
    /**
     * Lower rank wins when one artifact is reached under two scopes: compile and runtime tie at 0,
     * provided is 1, test is 2, and any scope not listed counts as 0. Example: reached first as
     * test (2) and later as compile (0), the artifact ends as compile and is walked again.
     */
    private static final Map<String, Integer> SCOPE_RANK = Map.of("compile", 0, "runtime", 0, "provided", 1, "test", 2);

    /**
     * Injected by the Maven container; every Run uses it to resolve version ranges, POM
     * descriptors and artifact files.
     */
    @Inject
    private RepositorySystem system;

    @Override
    public void afterProjectsRead(MavenSession session) throws MavenExecutionException {
        // A fresh Run per project keeps one project's chosen versions and collected resources out
        // of the next; only the file cache is shared.
        for (MavenProject project : session.getProjects()) {
            // Projects without android.package are left to ordinary Maven resolution.
            if (project.getProperties().getProperty("android.package") == null) continue;
            try {
                new Run(session.getRepositorySession(), project).run();
            } catch (Exception e) {
                // Any failure in a Run stops the whole build, keeping the cause and prefixing the
                // message.
                throw new MavenExecutionException("android-lite: " + e.getMessage(), e);
            }
        }
    }

    /**
     * Holds one project's resolution state; request, visit and jars fill the collections below,
     * and run, aapt and testConfig read them.
     */
    private final class Run {
        final RepositorySystemSession repo;
        final MavenProject project;
        final List<RemoteRepository> repos;
        final Properties props;
        /**
         * Maps group:artifact to its dependencyManagement version; a managed version is taken as
         * is and never replaced by a higher request.
         */
        final Map<String, String> managed = new HashMap<>();
        /**
         * Exclusions from every direct dependency, applied to the whole graph and not only below
         * the dependency that declared them; g:* drops a whole group.
         */
        final Set<String> exclusions = new HashSet<>();
        /**
         * Maps group:artifact to its picked version; insertion order is first-request order, which
         * becomes the order of the flat dependency list.
         */
        final Map<String, String> chosen = new LinkedHashMap<>();
        final Map<String, String> scopes = new HashMap<>();
        /**
         * Set to aar once any request declares that extension; jars then tries aar before jar.
         */
        final Map<String, String> extensionHint = new HashMap<>();
        /**
         * Keys of artifacts whose descriptors list an old support-library dependency; only their
         * jars go through jetify.
         */
        final Set<String> needsJetifier = new HashSet<>();
        /**
         * Keys to visit; a key is added again when its version rises or its scope widens.
         */
        final Deque<String> queue = new ArrayDeque<>();
        /**
         * Unpacked AARs and rewritten jars live here per group/artifact/version, shared by all
         * projects and builds, so each step checks for its output before redoing work.
         */
        final File cache = new File(System.getProperty("user.home"), ".m2/android-lite");
        /**
         * Filled by jars in dependency order and passed to aapt as extra -S folders after the
         * app's own.
         */
        final List<File> resDirs = new ArrayList<>();
        /**
         * Sorted, de-duplicated package names from AAR manifests; aapt gets an R class written in
         * each.
         */
        final Set<String> libraryPackages = new TreeSet<>();

        Run(RepositorySystemSession repo, MavenProject project) {
            this.repo = repo;
            this.project = project;
            this.repos = project.getRemoteProjectRepositories();
            this.props = project.getProperties();
        }

        /**
         * Order matters: the walk must finish before the flat list is built, and the flat list
         * before aapt, because jars is what fills resDirs and libraryPackages.
         */
        void run() throws Exception {
            String fresh = props.getProperty("android.freshSources");
            // The folder named by android.freshSources is removed outright before anything else.
            if (fresh != null) delete(new File(fresh));
            // Managed versions are read before any request, so even a key's first request already
            // uses them.
            if (project.getDependencyManagement() != null) {
                for (Dependency d : project.getDependencyManagement().getDependencies()) managed.put(ga(d.getGroupId(), d.getArtifactId()), d.getVersion());
            }
            for (Dependency d : project.getDependencies()) {
                for (Exclusion e : d.getExclusions()) exclusions.add(ga(e.getGroupId(), e.getArtifactId()));
            }
            for (Dependency d : project.getDependencies()) {
                // A missing scope counts as compile; the declared type doubles as the extension
                // hint, so type aar makes jars try the AAR first.
                request(d.getGroupId(), d.getArtifactId(), d.getVersion(), d.getScope() == null ? "compile" : d.getScope(), d.getType(), null);
            }
            while (!queue.isEmpty()) visit(queue.poll());

            // Each picked artifact becomes one or more system-scoped dependencies pointing at
            // files on disk.
            List<Dependency> flat = new ArrayList<>();
            for (Map.Entry<String, String> e : chosen.entrySet()) {
                String[] parts = e.getKey().split(":");
                int n = 0;
                for (File jar : jars(parts[0], parts[1], e.getValue(), needsJetifier.contains(e.getKey()))) {
                    Dependency d = new Dependency();
                    d.setGroupId(parts[0]);
                    d.setArtifactId(parts[1]);
                    d.setVersion(e.getValue());
                    // n counts the jars of one artifact and is raised before the next read: the
                    // first jar keeps no classifier, later ones get lib2, lib3 and so on, e.g.
                    // classes.jar plus two libs jars give none, lib2, lib3.
                    if (n++ > 0) d.setClassifier("lib" + n);
                    d.setScope("system");
                    d.setSystemPath(jar.getAbsolutePath());
                    // The wildcard exclusion keeps Maven from adding transitive dependencies of
                    // these entries on its own; the walk above already supplied them.
                    Exclusion all = new Exclusion();
                    all.setGroupId("*");
                    all.setArtifactId("*");
                    d.addExclusion(all);
                    flat.add(d);
                }
            }
            // From here on the project sees only the flat list.
            project.setDependencies(flat);
            String fonts = props.getProperty("android.nativeFonts");
            String dist = chosen.get("org.robolectric:nativeruntime-dist-compat");
            // Fonts are copied only when the property is set and the dist-compat runtime is among
            // the picked artifacts.
            if (fonts != null && dist != null) extractFonts(resolve("org.robolectric", "nativeruntime-dist-compat", dist, "jar"), new File(fonts));
            String kotlin = props.getProperty("kotlin.version");
            // resolve returns null instead of throwing, so an unresolvable parcelize compiler just
            // leaves android.parcelizePlugin unset.
            File parcelize = resolve("org.jetbrains.kotlin", "kotlin-parcelize-compiler", kotlin, "jar");
            if (parcelize != null) {
                File unshaded = new File(cache, "kotlin-parcelize-compiler-" + kotlin + "-unshaded.jar");
                // The unshaded copy is cached per Kotlin version and made only once.
                if (!unshaded.isFile()) unshade(parcelize, unshaded);
                props.setProperty("android.parcelizePlugin", unshaded.getAbsolutePath());
            }
            // aapt needs resDirs and libraryPackages from the jars calls above; testConfig points
            // at the resources.ap_ that aapt writes.
            aapt();
            testConfig();
        }

        /** The copied sources are made anew each build, so that a file put back on the excluded list leaves. */
        void delete(File dir) throws IOException {
            // A missing folder is nothing to delete.
            if (!dir.exists()) return;
            try (Stream<Path> paths = Files.walk(dir.toPath())) {
                // Reverse path order puts every file ahead of the folder that holds it, so each
                // folder is empty by the time it is deleted.
                for (Path path : paths.sorted(Comparator.reverseOrder()).toArray(Path[]::new)) Files.delete(path);
            }
        }

        /**
         * Keys throughout Run have this group:artifact form; visit and run split them back on the
         * colon.
         */
        String ga(String g, String a) {
            return g + ":" + a;
        }

        /**
         * Besides the gathered exclusions, groups starting android.arch. or com.android.support
         * are always dropped; request marks the artifacts that depend on them for jetify instead.
         */
        boolean excluded(String g, String a) {
            return exclusions.contains(ga(g, a)) || exclusions.contains(ga(g, "*"))
                    || g.startsWith("android.arch.") || g.startsWith("com.android.support");
        }

        void request(String g, String a, String version, String scope, String extension, String parent) throws Exception {
            if (excluded(g, a)) {
                // A dropped support-library child marks its parent for jetify; a direct dependency
                // has no parent and is only dropped.
                if (parent != null && (g.startsWith("android.arch.") || g.startsWith("com.android.support"))) needsJetifier.add(parent);
                return;
            }
            String key = ga(g, a);
            // The hint is only ever set to aar and never cleared, so one aar request is enough.
            if ("aar".equals(extension)) extensionHint.put(key, "aar");
            boolean isManaged = managed.containsKey(key);
            // Ranges are narrowed to a single version here, so chosen never holds a range.
            String v = isManaged ? managed.get(key) : highest(g, a, version);
            String current = chosen.get(key);
            String oldScope = scopes.get(key);
            // Example: oldScope provided (1) and new scope compile (0) give compile; new scope
            // test (2) keeps provided.
            String newScope = oldScope == null || SCOPE_RANK.getOrDefault(scope, 0) < SCOPE_RANK.getOrDefault(oldScope, 0) ? scope : oldScope;
            scopes.put(key, newScope);
            // A non-managed key is re-picked and revisited when a higher version turns up, e.g.
            // 1.10.0 over 1.9.2; a lower one is ignored. Versions only rise and scopes only widen,
            // so the queue drains.
            if (current == null || (!isManaged && compare(v, current) > 0)) {
                chosen.put(key, v);
                queue.add(key);
            } else if (!newScope.equals(oldScope)) {
                queue.add(key);
            }
        }

        /**
         * ComparableVersion compares segment by segment and knows qualifiers, so 1.10 is above 1.9
         * and 1.0-alpha below 1.0.
         */
        int compare(String a, String b) throws Exception {
            return new ComparableVersion(a).compareTo(new ComparableVersion(b));
        }

        String highest(String g, String a, String version) throws Exception {
            // A version without a leading [ or ( is returned unchanged, null included; only ranges
            // go to the repositories.
            if (version == null || !(version.startsWith("[") || version.startsWith("("))) return version;
            // Example: [1.0,2.0) becomes the highest version in that range found in the project's
            // remote repositories; an empty result throws.
            VersionRangeRequest r = new VersionRangeRequest(new DefaultArtifact(g, a, "pom", version), repos, null);
            Version v = system.resolveVersionRange(repo, r).getHighestVersion();
            if (v == null) throw new IOException("no version of " + ga(g, a) + " in " + version);
            return v.toString();
        }

        void visit(String key) throws Exception {
            String[] parts = key.split(":");
            // The children inherit this key's scope, read before the requests below can change it.
            String scope = scopes.get(key);
            ArtifactDescriptorResult result = system.readArtifactDescriptor(repo,
                    new ArtifactDescriptorRequest(new DefaultArtifact(parts[0], parts[1], "pom", chosen.get(key)), repos, null));
            for (org.eclipse.aether.graph.Dependency d : result.getDependencies()) {
                String s = d.getScope();
                // Optional, test, provided and system children do not reach this project, as in
                // Maven's own transitive rules.
                if (d.isOptional() || "test".equals(s) || "provided".equals(s) || "system".equals(s)) continue;
                Artifact a = d.getArtifact();
                // compile and runtime parents pass compile down; provided and test parents pass
                // their own scope, so a test dependency's whole subtree stays test.
                String childScope = "compile".equals(scope) || "runtime".equals(scope) ? "compile" : scope;
                request(a.getGroupId(), a.getArtifactId(), a.getVersion(), childScope, a.getExtension(), key);
            }
        }

        /**
         * Any resolution failure turns into null; callers treat null as not present.
         */
        File resolve(String g, String a, String v, String ext) {
            try {
                return system.resolveArtifact(repo, new ArtifactRequest(new DefaultArtifact(g, a, "", ext, v), repos, null)).getArtifact().getFile();
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * Returns the class jars for one picked artifact in a fixed order after the optional
         * rewrites; the first one gets no classifier in run.
         */
        List<File> jars(String g, String a, String v, boolean jetify) throws Exception {
            String first = extensionHint.getOrDefault(ga(g, a), "jar");
            // Unhinted artifacts try jar first, then aar; hinted ones the other way round.
            String second = first.equals("jar") ? "aar" : "jar";
            File file = resolve(g, a, v, first);
            String ext = first;
            if (file == null) {
                file = resolve(g, a, v, second);
                ext = second;
            }
            if (file == null) {
                // A missing artifact is reported and skipped rather than failing the build.
                System.out.println("[android-lite] no jar or aar for " + g + ":" + a + ":" + v + ", left out");
                return List.of();
            }
            // Cache folder shared by the unpacked AAR and every rewritten jar of this version.
            File dir = new File(cache, g + "/" + a + "/" + v);
            List<File> jars = new ArrayList<>();
            if (ext.equals("aar")) {
                // unpackAar returns at once when an earlier build left its .done marker.
                unpackAar(file, dir);
                File classes = new File(dir, "classes.jar");
                if (classes.isFile()) jars.add(classes);
                File[] libs = new File(dir, "libs").listFiles((d, n) -> n.endsWith(".jar"));
                if (libs != null) {
                    // Sorting fixes the order, and so the lib2, lib3 classifiers, from one build
                    // to the next.
                    Arrays.sort(libs);
                    jars.addAll(Arrays.asList(libs));
                }
                File res = new File(dir, "res");
                if (res.isDirectory()) resDirs.add(res);
                File manifest = new File(dir, "AndroidManifest.xml");
                if (manifest.isFile()) {
                    // The manifest's package attribute is matched by pattern, not parsed; a
                    // manifest without one adds no R package.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest.toPath()));
                    if (m.find()) libraryPackages.add(m.group(1));
                }
            } else if (hasClasses(file)) {
                jars.add(file);
            }
            // android.oldVerifier lists group:artifact keys separated by commas or whitespace;
            // listed artifacts get java6- copies of their jars in the cache.
            if (Arrays.asList(props.getProperty("android.oldVerifier", "").split("[,\\s]+")).contains(ga(g, a))) {
                List<File> out = new ArrayList<>();
                for (File jar : jars) {
                    File target = new File(dir, "java6-" + jar.getName());
                    // Rewritten only once; later builds reuse the cached file.
                    if (!target.isFile()) toJava6(jar, target);
                    out.add(target);
                }
                jars = out;
            }
            // Jetify runs after the Java 6 step, so an artifact in both ends with files named like
            // jetified-java6-classes.jar.
            if (!jetify) return jars;
            List<File> out = new ArrayList<>();
            for (File jar : jars) {
                File target = new File(dir, "jetified-" + jar.getName());
                if (!target.isFile()) jetify(jar, target);
                out.add(target);
            }
            return out;
        }

        /** Kotlin multiplatform root artifacts hold only metadata, which the JVM compiler can't load. */
        boolean hasClasses(File jar) throws IOException {
            try (ZipFile zip = new ZipFile(jar)) {
                return zip.stream().anyMatch(e -> e.getName().endsWith(".class"));
            }
        }

        /**
         * Some SDKs ship Java 7 class files without stack map frames (Android never verifies them);
         * marked as Java 6, they load on the JVM through its type-inferring verifier.
         */
        void toJava6(File in, File out) throws IOException {
            try (ZipFile zip = new ZipFile(in); ZipOutputStream zout = new ZipOutputStream(Files.newOutputStream(out.toPath()))) {
                for (ZipEntry entry : Collections.list(zip.entries())) {
                    // Directory entries are dropped; the output holds only files, under their
                    // original names.
                    if (entry.isDirectory()) continue;
                    byte[] data;
                    try (InputStream input = zip.getInputStream(entry)) {
                        data = input.readAllBytes();
                    }
                    // Bytes 6 and 7 of a class file hold its big-endian major version; 51 (Java 7)
                    // with a zero high byte becomes 50 (Java 6), and every other entry and version
                    // passes through byte for byte.
                    if (entry.getName().endsWith(".class") && data.length > 8 && data[7] == 51 && data[6] == 0) data[7] = 50;
                    zout.putNextEntry(new ZipEntry(entry.getName()));
                    zout.write(data);
                    zout.closeEntry();
                }
            }
        }

        /** Robolectric's native graphics reads its fonts from a folder that it does not always fill itself. */
        void extractFonts(File jar, File dir) throws IOException {
            // A present fonts.xml marks the folder as filled, so extraction happens once per
            // folder.
            if (new File(dir, "fonts.xml").isFile()) return;
            dir.mkdirs();
            try (ZipFile zip = new ZipFile(jar)) {
                for (ZipEntry entry : Collections.list(zip.entries())) {
                    String name = entry.getName();
                    // Only entries under fonts/ are copied, with that prefix cut off; names
                    // containing .. are skipped so nothing lands outside dir.
                    if (entry.isDirectory() || !name.startsWith("fonts/") || name.contains("..")) continue;
                    try (InputStream input = zip.getInputStream(entry)) {
                        Files.copy(input, new File(dir, name.substring("fonts/".length())).toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }

        void jetify(File in, File out) {
            // Creates the cache folder in case it is missing.
            out.getParentFile().mkdirs();
            // Uses jetifier's bundled default mapping config, with a new Processor for each jar.
            Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                    false, false, true, false, false, null);
            processor.transform2(Set.of(new FileMapping(in, out)), true, false);
        }

        /** The Kotlin plugin jars are built for the embeddable compiler; the Maven plugin runs the plain one. */
        void unshade(File in, File out) throws IOException {
            String shaded = "org/jetbrains/kotlin/com/intellij/";
            Remapper remapper = new Remapper() {
                @Override
                public String map(String name) {
                    // Example: org/jetbrains/kotlin/com/intellij/psi/PsiElement becomes
                    // com/intellij/psi/PsiElement; every other internal name stays.
                    return name.startsWith(shaded) ? name.substring("org/jetbrains/kotlin/".length()) : name;
                }
            };
            out.getParentFile().mkdirs();
            // Written to a .tmp file and moved into place at the end, so an interrupted run leaves
            // no half-written jar that the isFile check in run would accept.
            File tmp = new File(out.getPath() + ".tmp");
            try (ZipFile zip = new ZipFile(in); ZipOutputStream zout = new ZipOutputStream(Files.newOutputStream(tmp.toPath()))) {
                for (ZipEntry entry : Collections.list(zip.entries())) {
                    if (entry.isDirectory()) continue;
                    byte[] data;
                    try (InputStream input = zip.getInputStream(entry)) {
                        data = input.readAllBytes();
                    }
                    if (entry.getName().endsWith(".class")) {
                        // Flags 0: frames and maxima are copied from the reader with names
                        // remapped, not recomputed, so no classes need to be loaded.
                        ClassWriter writer = new ClassWriter(0);
                        new ClassReader(data).accept(new ClassRemapper(writer, remapper), 0);
                        data = writer.toByteArray();
                    }
                    zout.putNextEntry(new ZipEntry(entry.getName()));
                    zout.write(data);
                    zout.closeEntry();
                }
            }
            Files.move(tmp.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }

        void unpackAar(File aar, File dir) throws IOException {
            // The .done marker is written last, so an unpack cut short is redone by the next
            // build.
            File done = new File(dir, ".done");
            if (done.isFile()) return;
            dir.mkdirs();
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry entry : Collections.list(zip.entries())) {
                    String name = entry.getName();
                    // Entries containing .. are skipped so resolved paths stay inside dir.
                    if (entry.isDirectory() || name.contains("..")) continue;
                    // Only what the build uses is kept: classes.jar, libs jars, manifest, R.txt,
                    // res and assets.
                    if (!(name.equals("classes.jar") || name.equals("AndroidManifest.xml") || name.equals("R.txt")
                            || name.startsWith("libs/") || name.startsWith("res/") || name.startsWith("assets/"))) continue;
                    Path target = dir.toPath().resolve(name);
                    Files.createDirectories(target.getParent());
                    try (InputStream in = zip.getInputStream(entry)) {
                        // Resource XML is rewritten for aapt on the way out; everything else is
                        // copied byte for byte.
                        if (name.startsWith("res/") && name.endsWith(".xml")) {
                            Files.writeString(target, forAapt(new String(in.readAllBytes(), StandardCharsets.UTF_8), name));
                        } else {
                            Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
            Files.writeString(done.toPath(), aar.getName());
        }

        /** Rewrites what Debian's aapt (version 1) refuses in newer library resources. */
        String forAapt(String xml, String name) {
            // Example in values: attr name="android:textColor" format="color" loses its format in
            // either attribute order, and a bare id element named x becomes an item of type id
            // named x.
            if (name.startsWith("res/values")) {
                xml = xml.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                xml = xml.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
                xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            } else {
                // Everywhere outside values, each @id/ reference becomes @+id/, which declares the
                // id if nothing else does.
                xml = xml.replace("\"@id/", "\"@+id/");
            }
            return xml;
        }

        /**
         * build and base resolve paths under the build directory and the project folder.
         */
        File build(String path) {
            return new File(project.getBuild().getDirectory(), path);
        }

        File base(String path) {
            return new File(project.getBasedir(), path);
        }

        /**
         * Runs aapt once over the app's manifest and every collected resource folder, writing
         * resources.ap_ and R.java, and skips the run when nothing it watches has changed.
         */
        void aapt() throws Exception {
            String pkg = props.getProperty("android.package");
            File manifest = base(props.getProperty("android.manifest", "src/main/AndroidManifest.xml"));
            File appRes = base(props.getProperty("android.res", "src/main/res"));
            File gen = build("generated-sources/aapt");
            File apk = build("resources.ap_");
            File stamp = build("aapt.stamp");
            // -m makes aapt create package folders under -J; the aapt binary and framework-res.apk
            // can be overridden by properties.
            List<String> cmd = new ArrayList<>(List.of(props.getProperty("android.aapt", "aapt"), "package", "-f", "-m",
                    "--auto-add-overlay", "--no-version-vectors", "-M", manifest.getPath(),
                    "-I", props.getProperty("android.frameworkRes", "/usr/share/android-framework-res/framework-res.apk"),
                    "-J", gen.getPath(), "-F", apk.getPath()));
            if (appRes.isDirectory()) {
                cmd.add("-S");
                cmd.add(appRes.getPath());
            }
            for (File res : resDirs) {
                cmd.add("-S");
                cmd.add(res.getPath());
            }
            // The full command line is the cache key: any change in options or resource folders,
            // such as a new library, forces a rerun.
            String key = String.join(" ", cmd);
            // Only the manifest and the app's own res files are checked for age; library folders
            // count through their paths in the key.
            long newest = manifest.lastModified();
            if (appRes.isDirectory()) {
                try (Stream<Path> files = Files.walk(appRes.toPath())) {
                    newest = Math.max(newest, files.mapToLong(p -> p.toFile().lastModified()).max().orElse(0));
                }
            }
            // Added before the up-to-date check, so a skipped run still compiles the R sources
            // from an earlier run.
            project.addCompileSourceRoot(gen.getPath());
            // Skips only if the stamp exists, is at least as new as the newest input, holds the
            // same command line, and the .ap_ is present.
            if (stamp.isFile() && stamp.lastModified() >= newest && Files.readString(stamp.toPath()).equals(key) && apk.isFile()) return;
            gen.mkdirs();
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            // Output is read fully before waitFor, with stderr merged in, so aapt cannot stall on
            // a full pipe.
            String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) throw new IOException("aapt failed:\n" + output);

            Path r = gen.toPath().resolve(pkg.replace('.', '/') + "/R.java");
            // Dropping final from the nested classes lets the library R classes below extend them.
            String source = Files.readString(r).replace("public static final class ", "public static class ");
            Files.writeString(r, source);
            List<String> nested = new ArrayList<>();
            // Collects the nested class names, e.g. attr, id, layout, string.
            Matcher m = Pattern.compile("public static class (\\w+) \\{").matcher(source);
            while (m.find()) nested.add(m.group(1));
            Set<String> packages = new TreeSet<>(libraryPackages);
            for (String extra : props.getProperty("android.extraRPackages", "").split("[,\\s]+")) {
                if (!extra.isEmpty()) packages.add(extra);
            }
            // The app's own package already has the real R.
            packages.remove(pkg);
            for (String library : packages) {
                StringBuilder b = new StringBuilder("package " + library + ";\n\npublic final class R {\n");
                // Example: library com.example.lib gets public static final class layout extending
                // the app package's R.layout, so com.example.lib.R.layout.x reaches the app's
                // inherited static field.
                for (String n : nested) b.append("    public static final class ").append(n).append(" extends ").append(pkg).append(".R.").append(n).append(" {}\n");
                b.append("}\n");
                Path out = gen.toPath().resolve(library.replace('.', '/') + "/R.java");
                Files.createDirectories(out.getParent());
                Files.writeString(out, b.toString());
            }
            // The stamp is written last, only after a run that succeeded.
            Files.writeString(stamp.toPath(), key);
        }

        /**
         * Writes the properties Robolectric reads from com/android/tools/test_config.properties on
         * the test classpath, then adds that folder as a test resource.
         */
        void testConfig() throws IOException {
            File dir = build("generated-test-resources/android-lite");
            File config = new File(dir, "com/android/tools/test_config.properties");
            config.getParentFile().mkdirs();
            File assets = base(props.getProperty("android.assets", "src/main/assets"));
            // Without an assets folder an empty one under the build directory is used, so the path
            // always names a real directory.
            if (!assets.isDirectory()) assets = build("empty-assets");
            assets.mkdirs();
            String text = "android_resource_apk=" + build("resources.ap_").getAbsolutePath() + "\n"
                    + "android_merged_manifest=" + base(props.getProperty("android.manifest", "src/main/AndroidManifest.xml")).getAbsolutePath() + "\n"
                    + "android_merged_assets=" + assets.getAbsolutePath() + "\n"
                    + "android_custom_package=" + props.getProperty("android.package") + "\n";
            Files.writeString(config.toPath(), text);
            Resource resource = new Resource();
            resource.setDirectory(dir.getAbsolutePath());
            project.addTestResource(resource);
            // The chosen java executable is published as the project property android.testJvm.
            props.setProperty("android.testJvm", testJvm());
        }

        /** Robolectric's SDK 35 needs Java 21 or newer: the running JDK if it is, else the newest under /usr/lib/jvm. */
        String testJvm() throws IOException {
            String running = System.getProperty("java.home") + "/bin/java";
            if (Runtime.version().feature() >= 21) return running;
            File[] jdks = new File("/usr/lib/jvm").listFiles();
            String best = running;
            int bestVersion = Runtime.version().feature();
            // Without a /usr/lib/jvm folder the running java is returned, even below 21.
            if (jdks == null) return best;
            // Each candidate needs a release file and bin/java; JAVA_VERSION="17.0.2" reads as 17,
            // and only a version above the best so far replaces it.
            for (File jdk : jdks) {
                File release = new File(jdk, "release");
                if (!release.isFile() || !new File(jdk, "bin/java").isFile()) continue;
                Matcher m = Pattern.compile("JAVA_VERSION=\"(\\d+)").matcher(Files.readString(release.toPath()));
                if (m.find() && Integer.parseInt(m.group(1)) > bestVersion) {
                    bestVersion = Integer.parseInt(m.group(1));
                    best = new File(jdk, "bin/java").getPath();
                }
            }
            // If no JDK there reaches 21, the newest one found is still returned.
            return best;
        }
    }
}
