/*
 * Test-support utilities. A per-project temporary directory under java.io.tmpdir is created when
 * the class loads and can be emptied on demand by recursive delete helpers that retry. The class
 * also has list and map builders, path joining, and detection of a running test from the call
 * stack. TestEnum and TestAnnotation supply simple values for tests.
 */
package junit;

import automated.tests.annotations.AutomatedTests;
import automated.tests.annotations.CoverageOnly;
import automated.tests.annotations.SkipTesting;

import java.io.File;
import java.lang.annotation.Annotation;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JunitHelper {


	public static enum TestEnum {	A, B, C };


	public static final class TestAnnotation implements Annotation {

 
		@Override
		public Class<? extends Annotation> annotationType() {
			// Returns null, so type comparisons against this annotation never match;
			// AutomatedTestsAnnotationsTypes.hasAnnotationType returns false for it.
			return null;
		}

	}


        public static final String TEXT_EXTENSION = ".txt";


	/**
	 * Joins the temp directory with the working directory's last name: with tmpdir "/tmp/" and
	 * working directory "/work/app" it is "/tmp/app". It is assigned before the static block runs,
	 * which then creates it.
	 */
	public static final String TEST_TEMP_DIR = getFullname(getTempDirectory(), getCurrentProject());
	static {
            new File(TEST_TEMP_DIR).mkdirs();
        }


        /**
         * Depth-first: files are deleted, and each subdirectory is emptied and then removed. The
         * first exception ends the whole walk silently, leaving the remaining entries in place.
         */
        protected static final void cleanDirectories(File[] content) {
            if (content == null)
                    return;

            try {
                for (int i=0; i<content.length; i++) {
                    if (!content[i].exists())
                            continue;

                    if (content[i].isFile()) {
                            Files.deleteIfExists( content[i].toPath() );
                            continue;
                    }

                    if (content[i].isDirectory()) {
                            cleanDirectories(content[i].listFiles());
                            deleteEmptyDirectory(content[i], 10);
                            continue;
                    }
                }

			} catch(Exception e) {
            }
        }


        protected static final void deleteEmptyDirectory(File dir, int retries) {
            if (!dir.exists() || !dir.isDirectory())
                    return;

            // A first delete is attempted only when the directory is already empty.
            if (dir.list().length == 0) {
                    try {
                            Files.deleteIfExists( dir.toPath() );
                    } catch(Exception e) {
                    }
            }

            // Each failed delete with a positive count uses up one retry and waits 500 ms, so 10
            // retries allow about 5 s. A count of 0 makes no attempt, and a negative count retries
            // without pause for as long as the directory exists.
            while (retries != 0 && dir.exists()) {
                    try {
                            Files.deleteIfExists( dir.toPath() );
                            // Any call that does not throw ends the method, even if deleteIfExists
                            // found nothing to delete.
                            return;

                    } catch(Exception dnee) {
                            if (retries > 0) {
                                            retries--;
                                            try {
                                                    Thread.sleep(500);
                                            } catch(Exception e) {
                                            }
                            }
                    }
            }
        }


		/**
		 * Returns null for a null array, otherwise a new mutable ArrayList that keeps the order of
		 * the arguments.
		 */
		@SafeVarargs
		public static final <T> List<T> asList(T ...t) {
			if (t == null)	return null;

			List<T> list = new ArrayList<>();
			for (int i=0; i<t.length; i++)
				list.add( t[i] );

			return list;
		}


		public static final <K,V> Map<K, V> asMap(K[] k, V[] v) {
			if (k == null || v == null)	return null;

			// Keys and values pair by index, so the two lengths must match. With duplicate keys
			// the later value wins in the HashMap.
			if (k.length != v.length)
				throw new RuntimeException("Le nombre d'items des clés (" + k.length + ") doit être égale au nombre de valeurs (" + v.length + ")");

			Map<K, V> map = new HashMap<>();
			for (int i=0; i<k.length; i++) {
				map.put(k[i], v[i]);
			}

			return map;
		}


        /**
         * Handles three cases: a missing directory is created, a directory is emptied but kept,
         * and a plain file at that path is replaced by a directory. All failures are swallowed.
         */
        @SkipTesting
        public static final void cleanTestTempDir() {
            try{
                File base = new File(TEST_TEMP_DIR);
                if (!base.exists())
                        base.mkdirs();

                else if (base.isDirectory())
                        cleanDirectories(base.listFiles());
                else {
                        Files.deleteIfExists( base.toPath() );
                        base.mkdirs();
                }

			} catch(Exception e) {
            }
        }


	@CoverageOnly
	public static final String getCurrentDirectory() {
		return System.getProperty("user.dir");
	}


	@CoverageOnly
	public static final String getCurrentProject() {
		// Last name in the absolute working directory path, e.g. "app" for "/work/app".
		return new File(getCurrentDirectory()).getAbsoluteFile().getName();
	}


	/**
	 * Skips null and empty parts and drops one trailing separator from each part. A separator is
	 * added between parts unless the next part starts with one. With '/', ("/x/", "y") gives
	 * "/x/y", ("a", "/b") gives "a/b", and a null array gives "".
	 */
	@AutomatedTests.List({	@AutomatedTests("a,b,c"),
				@AutomatedTests("new String[] { \"a\", \"b\", \"\\\\c\", \"d\\\\\", \"e\" }")		})
	public static final String getFullname(String ...values) {
                String fullname = "";
                if (values == null)
                        return fullname;        

                for (String value : values) {
                    if (isEmpty(value)) continue;

                    if (value.endsWith(File.separator))
                            value = value.substring(0, value.length() - 1);

                    if (value.startsWith(File.separator))
                            fullname += value;

                    else {
                            if (!isEmpty(fullname) && !fullname.endsWith(File.separator))
                                    fullname += File.separator;

                            fullname += value;
                    }
                }

                return fullname;
	}


	@CoverageOnly
	public static final String getTempDirectory() {
		return System.getProperty("java.io.tmpdir");
	}


	public static final boolean isEmpty(String value) {
		// A null value counts as empty.
		return value != null ? value.isEmpty() : true;
	}


	@CoverageOnly
	public static final boolean isJunitTestsRunning() {
		for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
			// Looks for a stack frame like FooTest.testBar: the class name ends in "Test" and the
			// method name starts with "test". A test method named otherwise, such as
			// FooTest.shouldWork, is not detected.
			if (element.getClassName().endsWith("Test") && element.getMethodName().startsWith("test"))
				return true;
		}

		return false;
	}


}
