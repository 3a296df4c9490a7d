// Runs in generate-sources (gmavenplus): the Android steps that Maven lacks.
// 1. Resolves the Android libraries named in the pom's android.dependencies, unpacks each AAR
//    under target/aars and puts its classes.jar (and libs/*.jar) on the class path.
// 2. Copies src/main/java and stubs/ to target/build-src, less the files on the exclusion list.
// 3. Runs Debian's aapt over src/main/res and the AARs' res: R classes for the app and every
//    AAR's package, and target/resources.ap_ with com/android/tools/test_config.properties for
//    Robolectric.
import groovy.ant.AntBuilder
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.manager.ArtifactHandlerManager
import org.apache.maven.artifact.versioning.ComparableVersion
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact as AetherArtifact
import org.eclipse.aether.collection.CollectRequest
import org.eclipse.aether.graph.Dependency
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.resolution.ArtifactResolutionException

def target = new File(project.build.directory)
def base = project.basedir
def ant = new AntBuilder()
ant.project.buildListeners.each { it.messageOutputLevel = 1 }
def fail = { String message -> throw new IllegalStateException(message) }
def jarHandler = session.container.lookup(ArtifactHandlerManager).getArtifactHandler('jar')

// 1. Android libraries: the POMs of AndroidX and Google name AAR dependencies as jars, so they are
//    resolved here, each as a jar or else an AAR, with the project's managed versions.
def system = session.container.lookup(RepositorySystem)
def managed = project.dependencyManagement.dependencies.collectMany { d ->
    ['jar', 'aar'].collect { ext -> new Dependency(new AetherArtifact(d.groupId, d.artifactId, d.classifier ?: '', ext, d.version), d.scope ?: 'compile') }
}
def roots = project.properties['android.dependencies'].split(/\s+/).findAll { it }.collect { c ->
    def (g, a, v) = c.split(':')
    new Dependency(new AetherArtifact(g, a, 'aar', v), 'compile')
}
def graph = system.collectDependencies(session.repositorySession,
        new CollectRequest(roots, managed, project.remoteProjectRepositories)).root
def found = [] as LinkedHashSet
def walk
walk = { node -> node.children.each { found << it.artifact; walk(it) } }
walk(graph)
def newest = [:]
found.each { a ->
    def key = a.groupId + ':' + a.artifactId
    if (!newest[key] || new ComparableVersion(a.version) > new ComparableVersion(newest[key].version)) newest[key] = a
}
found = newest.values()
def present = project.artifacts.findAll { it.scope != 'test' }.collect { it.groupId + ':' + it.artifactId } as Set
def aarDirs = []
def artifacts = new LinkedHashSet(project.artifacts)
found.findAll { !((it.groupId + ':' + it.artifactId) in present) }.each { art ->
    def file = null
    for (ext in [art.extension, art.extension == 'jar' ? 'aar' : 'jar']) {
        try {
            file = system.resolveArtifact(session.repositorySession, new ArtifactRequest(
                    new AetherArtifact(art.groupId, art.artifactId, art.classifier, ext, art.version),
                    project.remoteProjectRepositories, null)).artifact.file
            break
        } catch (ArtifactResolutionException ignored) {
        }
    }
    if (file == null) {
        log.warn("no jar or AAR for ${art}")   // such as kotlin-stdlib-common: metadata only
        return
    }
    def jars = [file]
    if (file.name.endsWith('.aar')) {
        def dir = new File(target, "aars/${art.groupId}/${art.artifactId}-${art.version}")
        if (!new File(dir, '.done').exists()) {
            ant.unzip(src: file, dest: dir)
            new File(dir, '.done').text = ''
        }
        jars = [new File(dir, 'classes.jar')] + (new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: [])
        jars = jars.findAll { it.exists() }
        aarDirs << dir
    }
    jars.eachWithIndex { jar, i ->
        def a = new DefaultArtifact(art.groupId, art.artifactId + (i ? '-' + jar.name - '.jar' : ''), art.version, 'compile', 'jar', null, jarHandler)
        a.file = jar
        artifacts << a
    }
}
// Maven resolves the project's dependencies again before each plugin, so the libraries reach the
// compilers and the tests through this property (pom: classpath, classpathElements, surefire).
def libraries = artifacts.findAll { !(it in project.artifacts) }*.file*.path
project.properties['android.classpath'] = (project.compileClasspathElements + libraries).join(File.pathSeparator)
project.properties['android.test.classpath'] = (project.testClasspathElements + libraries).join(File.pathSeparator)
project.properties['android.libraries'] = libraries.join(',')

// 2. sources less the exclusion list
def excluded = [] as Set
def exclusions = new File(project.properties['exclusions.file'])
if (exclusions.exists()) {
    exclusions.eachLine { l -> l = l.trim(); if (l && !l.startsWith('#')) excluded << l }
}
def buildSrc = new File(target, 'build-src')
ant.delete(dir: buildSrc, quiet: true)
// the classes of the last build go too: Hilt's processor (kapt) would take its own earlier output for done
ant.delete(dir: project.build.outputDirectory, quiet: true)
[new File(base, 'src/main/java'), new File(base, 'stubs')].findAll { it.exists() }.each { root ->
    root.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def rel = root.toPath().relativize(f.toPath()).toString()
        def tracked = (root.name == 'stubs' ? 'stubs/' : 'src/main/java/') + rel
        if (!(tracked in excluded) && (f.name.endsWith('.kt') || f.name.endsWith('.java'))) {
            def out = new File(buildSrc, rel)
            out.parentFile.mkdirs()
            java.nio.file.Files.copy(f.toPath(), out.toPath())
        }
    }
}

// 3. aapt
def rDir = new File(target, 'generated-sources/r')
ant.delete(dir: rDir, quiet: true)
rDir.mkdirs()
project.addCompileSourceRoot(rDir.path)
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def packages = aarDirs.findAll { new File(it, 'R.txt').exists() && new File(it, 'R.txt').length() > 0 }.collect {
    (new File(it, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
}.unique()
// Debian's aapt is the one of Android 10: the AARs' res is copied for it with `<id>` tags written
// as items, and with what names attributes of later Androids (folders -v30 and up, android:
// attributes that its framework lacks) left out.
def attrList = new File(target, 'framework-attrs.txt')
if (!attrList.exists()) {
    attrList.text = ['aapt', 'dump', 'resources', '/usr/share/android-framework-res/framework-res.apk'].execute().text
            .findAll(/spec resource 0x\w+ android:attr\/(\w+)/) { it[1] }.join('\n')
}
def frameworkAttrs = attrList.readLines() as Set
def known = { String all, String name -> name in frameworkAttrs ? all : '' }
def libraryRes = aarDirs.findAll { new File(it, 'res').exists() }.collect { d ->
    def out = new File(target, "aar-res/${d.parentFile.name}/${d.name}")
    def done = new File(out.path + '.done')
    out.mkdirs()   // an AAR whose res holds only folders of later Androids copies none
    if (!done.exists()) {
        def macros = [:]   // aapt2's <macro>: written out where it is used
        new File(d, 'res').eachFileRecurse(groovy.io.FileType.FILES) { f ->
            if (f.name.endsWith('.xml')) f.getText('UTF-8').findAll(/(?s)<macro name="(\w+)">(.*?)<\/macro>/) { macros[it[1]] = it[2].trim() }
        }
        new File(d, 'res').eachDir { sub ->
            def api = (sub.name =~ /-v(\d+)/).with { it.find() ? it.group(1).toInteger() : null }
            if (api && api > 29) return
            sub.eachFile { f ->
                def o = new File(out, sub.name + '/' + f.name)
                o.parentFile.mkdirs()
                if (f.name.endsWith('.xml')) {
                    o.setText(f.getText('UTF-8')
                            .replaceAll(/(?s)<macro name="(\w+)">.*?<\/macro>/, '')
                            .replaceAll(/@macro\/(\w+)/) { all, name -> macros[name] }
                            .replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                            .replaceAll(/<attr format="\w+" name="android:/, '<attr name="android:')
                            .replaceAll(/"@id\//, '"@+id/')
                            .replaceAll(/<dimen name="(\w+)">([\d.]+%)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
                            .replaceAll(/<attr name="android:(\w+)"\s*\/>/, known)
                            .replaceAll(/(?s)<item name="android:(\w+)">.*?<\/item>/, known)
                            .replaceAll(/\sandroid:(\w+)="[^"]*"/, known)
                            .replaceAll(/(?s)<declare-styleable.*?<\/declare-styleable>/) { String styleable ->
                                def seen = [] as Set   // a name once in each styleable
                                styleable.replaceAll(/<attr name="([\w:]+)"\s*\/>/) { all, name -> seen.add(name) ? all : '' }
                            }, 'UTF-8')
                } else {
                    java.nio.file.Files.copy(f.toPath(), o.toPath())
                }
            }
        }
        done.text = ''
    }
    out
}
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '--min-sdk-version', '24',
           '-M', manifest.path, '-I', '/usr/share/android-framework-res/framework-res.apk',
           '-J', rDir.path, '-F', new File(target, 'resources.ap_').path]
if (new File(base, 'src/main/res').exists()) cmd += ['-S', new File(base, 'src/main/res').path]
libraryRes.each { cmd += ['-S', it.path] }
if (new File(base, 'src/main/assets').exists()) cmd += ['-A', new File(base, 'src/main/assets').path]
if (packages) cmd += ['--extra-packages', packages.join(':')]
def proc = cmd.execute()
def err = new StringBuilder()
proc.consumeProcessOutput(err, err)
if (proc.waitFor() != 0) {
    fail("aapt failed:\n" + err)
}
// The libraries' code reads styleable offsets of android attributes that aapt's framework lacks
// (android:lStar, in every colour state list): each goes back into its styleable under its id in
// the SDK that Robolectric runs, the array kept in order and the other offsets moved with it.
def lateAttrs = [lStar: 0x01010647]
def lateStyleables = aarDirs.collectMany { d -> new File(d, 'R.txt').with { it.exists() ? it.readLines() : [] } }
        .findResults { (it =~ /^int styleable (\w+)_android_(\w+) \d+$/).with { m -> m.find() && m.group(2) in lateAttrs ? [m.group(1), m.group(2)] : null } }.unique()
rDir.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def text = f.text
    lateStyleables.each { styleable, attr ->
        def arr = text =~ /(?s)public static final int\[\] ${styleable} = \{(.*?)\};/
        if (!arr.find() || text.contains("int ${styleable}_android_${attr} =")) return
        def ids = arr.group(1).findAll(/0x[0-9a-fA-F]+/).collect { Integer.decode(it) }
        def sorted = (ids + lateAttrs[attr]).sort()
        text = text.substring(0, arr.start(1)) + sorted.collect { String.format('0x%08x', it) }.join(', ') + text.substring(arr.end(1))
        text = text.replaceAll(/(public static final int ${styleable}_(\w+) = )(\d+);/) { all, head, name, index -> head + sorted.indexOf(ids[index as int]) + ';' }
        text = text.replace("public static final int[] ${styleable} = {", "public static final int ${styleable}_android_${attr} = ${sorted.indexOf(lateAttrs[attr])};\n        public static final int[] ${styleable} = {")
    }
    f.text = text
}
def config = new File(project.build.outputDirectory, 'com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_merged_manifest=${manifest.path}
android_resource_apk=${new File(target, 'resources.ap_').path}
android_merged_assets=${new File(base, 'src/main/assets').path}
android_custom_package=com.ralvotia.calory
"""
