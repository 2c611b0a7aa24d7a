#!/usr/bin/env bash
# Runs Debian's aapt over the app's resources and those of the AAR libraries that Maven copied to
# target/aar: it writes R for the app and every library package, and target/resources.ap_, which
# Robolectric reads. The libraries' classes are unpacked into target/classes, where javac and the
# tests find them. Both appcompats live in one resource table: androidx defines the attributes, and
# the support library's layouts are renamed sv7_NAME, its R pointing at them.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar-x $t/generated-sources/r
mkdir -p $t/aar-x $t/classes $t/generated-sources/r
androidx=() support=() packages=()
for aar in $t/aar/*.aar; do
    dir=$t/aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d $t/classes
    done
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    [ -d "$dir/res" ] || continue
    # aapt1 does not know <id name=".."/>
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
    case $(basename "$aar") in
    com.android.support.*|android.arch.*)
        find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
            's#<declare-styleable.*?</declare-styleable>##gs; s#<attr [^>]*/>##g; s#<attr [^>]*>.*?</attr>##gs' {} +
        find "$dir/res" -path '*/layout*' -name '*.xml' -execdir sh -c 'mv "$1" "sv7_${1#./}"' _ {} \;
        find "$dir/res" -name '*.xml' -exec sed -i 's#@layout/#@layout/sv7_#g' {} +
        support+=(-S "$dir/res") ;;
    *)  androidx+=(-S "$dir/res") ;;
    esac
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
    -M src/main/AndroidManifest.xml -S src/main/res "${androidx[@]}" "${support[@]}" \
    -J $t/generated-sources/r -F $t/resources.ap_ \
    --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)"
# The support library's R takes its own layouts, not androidx's of the same name.
find $t/generated-sources/r/android -name R.java -exec perl -0pi -e \
    's{(class layout \{)(.*?)(\})}{my ($h, $b, $e) = ($1, $2, $3); my %v = $b =~ /int sv7_(\w+)=(0x\w+);/g;
       $b =~ s/int (\w+)=0x\w+;/exists $v{$1} ? "int $1=$v{$1};" : $&/ge; "$h$b$e"}se' {} +
