// Build preparation, run by gmavenplus at initialize (see pom.xml).
// 1. Adds the stand-ins (stubs/) and the example as source roots.
// 2. Maven puts no AAR on a class path: each resolved AAR is unpacked and its artifact file is
//    swapped for its classes.jar, with a handler that puts it on the class path.
// 3. Links the AARs' resources with Debian's aapt into a resource apk and R classes, and writes
//    the test_config.properties that points Robolectric at them.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)

project.addCompileSourceRoot(new File(base, 'stubs').path)
project.addTestCompileSourceRoot(new File(base, 'example').path)

def unzip = { File archive, File dest ->
    new ZipFile(archive).withCloseable { zip ->
        zip.entries().findAll { !it.directory }.each { entry ->
            def file = new File(dest, entry.name)
            file.parentFile.mkdirs()
            file.withOutputStream { out -> out << zip.getInputStream(entry) }
        }
    }
}

def handler = new DefaultArtifactHandler('aar')
handler.addedToClasspath = true
def resDirs = []
def packages = []
project.artifacts.findAll { it.type == 'aar' }.each { artifact ->
    def dir = new File(target, "aar/${artifact.groupId}-${artifact.artifactId}-${artifact.version}")
    def jar = new File(dir, 'classes.jar')
    if (!jar.exists()) {
        unzip(artifact.file, dir)
    }
    def res = new File(dir, 'res')
    if (res.directory && res.list().length > 0) {
        resDirs << res.path
        packages << (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
    }
    artifact.file = jar
    artifact.artifactHandler = handler
}

def manifest = new File(base, 'src/main/AndroidManifest.xml')
def rDir = new File(target, 'generated-test-sources/aapt')
def apk = new File(target, 'aapt/resources.ap_')
rDir.mkdirs()
apk.parentFile.mkdirs()
def command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
               '-I', project.properties['framework.res'], '-M', manifest.path,
               '-J', rDir.path, '-F', apk.path, '--extra-packages', packages.join(':')]
resDirs.each { command += ['-S', it] }
def process = command.execute()
def errors = new StringBuilder()
process.consumeProcessErrorStream(errors)
process.inputStream.text
if (process.waitFor() != 0) {
    throw new IllegalStateException("aapt failed: ${errors}")
}
project.addTestCompileSourceRoot(rDir.path)

def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_resource_apk=${apk.path}
android_merged_manifest=${manifest.path}
android_custom_package=com.telnotia
"""
