package example;

public class ExampleProvider {
}
